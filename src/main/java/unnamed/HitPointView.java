package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.vallenix.android.zjcombo.R;

/**
 * The combo home's hit points: one lit star a point left. Spending a point flies a star from its
 * place to the start button and then plays the hit animation, whose callback starts the round.
 */
public class HitPointView {
    private SVGAImageView hitEndView;
    private ImageView flyingStar;
    private int[] starIds;
    private ImageView[] stars;
    private boolean active;
    private Runnable pendingEnd;

    public void init(Activity activity, ViewGroup container, SVGAImageView hitEndView, ImageView flyingStar, int[] starIds,
                     ImageView[] stars) {
        this.hitEndView = hitEndView;
        this.flyingStar = flyingStar;
        this.starIds = starIds;
        this.stars = stars;
        flyingStar.setVisibility(View.INVISIBLE);
    }

    /** Lights the first hitPoint stars. */
    public void setHitPoint(int hitPoint) {
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < hitPoint ? R.drawable.zjcombo_icon_star : R.drawable.zjcombo_icon_star_gray);
        }
    }

    /** While inactive (the screen is paused) no animation is started; a flight the pause cut short ends on resume. */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            flyingStar.animate().cancel();
        } else if (pendingEnd != null) {
            pendingEnd.run();
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Flies the star of the point just spent (index hitPoint) to target, then plays the hit
     * animation; the start button stays disabled until that animation's callback.
     */
    public void playHitAnimation(int hitPoint, View startButton, View target, boolean fromReserve) {
        startButton.setEnabled(false);
        ImageView from = stars[Math.max(0, Math.min(hitPoint, stars.length - 1))];
        flyingStar.setTranslationX(from.getX() - flyingStar.getLeft());
        flyingStar.setTranslationY(from.getY() - flyingStar.getTop());
        flyingStar.setVisibility(View.VISIBLE);
        Runnable end = () -> {
            pendingEnd = null;
            flyingStar.setVisibility(View.INVISIBLE);
            hitEndView.startAnimation();
        };
        if (!active) {
            end.run();
            return;
        }
        pendingEnd = end;
        flyingStar.animate().translationX(target.getX() - flyingStar.getLeft()).translationY(target.getY() - flyingStar.getTop())
                .setDuration(500).withEndAction(end).start();
    }

    public void updateHitPoint(int hitPoint) {
        setHitPoint(hitPoint);
    }

    /** A point came back: its star lights again. */
    public void playRecover(int hitPoint) {
        setHitPoint(hitPoint);
    }

    public void playConsume(int hitPoint, View startButton, View target, boolean fromReserve) {
        playHitAnimation(hitPoint, startButton, target, fromReserve);
    }
}
