/*
 * Draws a recording level meter of eleven small bars, a center bar plus five on each side, placed
 * in slots along one row. An endlessly repeating ValueAnimator serves only as a frame clock. On
 * each frame, the update listener samples the volume into the center bar every 160 ms and pushes
 * earlier samples outward one bar at a time. Bar levels are kept as Float view tags, and each
 * change runs a short height animation. startAnimation begins the cycle, and detaching from the
 * window stops it.
 */
package com.vallenix.android.mandarin.ui.exercise.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.vallenix.android.mandarin.R;

import java.util.ArrayList;

import unnamed.DensityUtils;

public class RecordAniView extends FrameLayout {
    /**
     * Maximum bar heights in dp. Index 0 is for the center bar, and index k+1 is for the k-th bar
     * out from the center on each side, so the outer bars peak lower.
     */
    public final float[] barHeights = {32f, 18f, 15f, 13.5f, 12.5f, 11f};

    public RecordAniView.VolumeListener volumeListener;

    public int dotWidth;
    public int dotHeight;
    public float dotSpacing;
    public View centerBar;
    public View[] leftBars;
    public View[] rightBars;

    public ValueAnimator animator;
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public float volume;
    public long lastTickTime;
    /**
     * Samples in flight. Each tick records when it last moved and which side bar it has reached:
     * -1 while still at the center, then 0 to 4.
     */
    public ArrayList<RecordAniView.Tick> ticks = new ArrayList<>();

    public RecordAniView(Context context) {
        this(context, null);
    }

    public RecordAniView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordAniView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public RecordAniView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        dotWidth = DensityUtils.dpIntToPx(4);
        dotHeight = DensityUtils.dpIntToPx(4);
        dotSpacing = DensityUtils.dpIntToPx(5);

        centerBar = new View(getContext());
        centerBar.setBackgroundResource(R.drawable.mandarin_rec_3c7cfc);
        centerBar.setId(View.generateViewId());
        LayoutParams params = new LayoutParams(dotWidth, dotWidth);
        // Slot n starts at n × (dotWidth + dotSpacing). The center bar takes slot 5, left bar i
        // takes slot 4 − i, and right bar i takes slot 6 + i, so index 0 on each side sits next to
        // the center.
        params.leftMargin = (int) ((dotWidth + dotSpacing) * 5);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(centerBar, params);

        leftBars = new View[5];
        rightBars = new View[5];
        for (int i = 0; i < 5; i++) {
            View leftView = new View(getContext());
            leftView.setBackgroundResource(R.drawable.mandarin_rec_3c7cfc);
            params = new LayoutParams(dotWidth, dotHeight);
            params.leftMargin = (int) ((4 - i) * (dotWidth + dotSpacing));
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(leftView, params);
            leftBars[i] = leftView;

            View rightView = new View(getContext());
            rightView.setBackgroundResource(R.drawable.mandarin_rec_3c7cfc);
            params = new LayoutParams(dotWidth, dotHeight);
            params.leftMargin = (int) ((6 + i) * (dotWidth + dotSpacing));
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(rightView, params);
            rightBars[i] = rightView;
        }

        animator = new ValueAnimator();
        // The listener never reads the animated values 0 to 9 or the 10 s duration. Repeating
        // forever simply keeps the frame callbacks coming.
        animator.setIntValues(0, 9);
        animator.setDuration(1000 * 10);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        updateListener = animation -> {
            // The first frame only seeds lastTickTime, so the first sample arrives 160 ms after
            // the clock starts.
            if (lastTickTime == 0) {
                lastTickTime = System.currentTimeMillis();
            }
            long now = System.currentTimeMillis();
            // Every 160 ms a new volume sample enters at the center bar
            if (now - lastTickTime >= 160) {
                lastTickTime = now;
                RecordAniView.Tick tick = new RecordAniView.Tick();
                tick.timestamp = lastTickTime;
                tick.step = -1;
                ticks.add(tick);

                if (volumeListener != null) {
                    volume = volumeListener.getVolume();
                }
                // The volume is stored as the center bar's tag so side bars can copy it later.
                // With no listener set, the last stored volume is reused.
                centerBar.setTag(volume);
                animateBar(centerBar, (float) centerBar.getTag(), barHeights[0]);
            }

            // Each sample moves one bar outward every 66 ms on both sides
            for (int i = 0; i < ticks.size(); i++) {
                RecordAniView.Tick tick = ticks.get(i);
                int step = tick.step;
                // A tick advances at most one step per frame and stops at step 4, the outermost
                // bar. With 66 ms spacing, it reaches all five side bars in about 330 ms.
                if (step < 4) {
                    if (now - tick.timestamp >= 66) {
                        tick.timestamp = now;
                        step += 1;
                        tick.step = step;

                        // Here step is 0 to 4, so k equals step. Bar k copies the tag of its inner
                        // neighbour, which is the center for k = 0. This same tick set that
                        // neighbour's tag one step earlier, so the float cast finds a Float.
                        int k = step % 5;
                        if (k == 0) {
                            leftBars[k].setTag(centerBar.getTag());
                            rightBars[k].setTag(centerBar.getTag());
                        } else {
                            leftBars[k].setTag(leftBars[k - 1].getTag());
                            rightBars[k].setTag(rightBars[k - 1].getTag());
                        }
                        animateBar(leftBars[k], (float) leftBars[k].getTag(), barHeights[k + 1]);
                        animateBar(rightBars[k], (float) rightBars[k].getTag(), barHeights[k + 1]);
                    }
                }
            }
        };
    }

    public void startAnimation() {
        ticks.clear();
        animator.start();
        // The listener is attached after start. onDetachedFromWindow removes it, so startAnimation
        // has to run again after reattaching.
        animator.addUpdateListener(updateListener);
    }

    public final void animateBar(View view, float sl, float dp) {
        // Maps the level linearly from the 4 dp dot size up to the bar's maximum. With sl = 0.5
        // and dp = 32, the target is 4 + 0.5 × 28 = 18 dp, and sl = 0 gives 4 dp.
        float height = DensityUtils.dpToPx(4 + sl * (dp - 4));

        ValueAnimator animator = new ValueAnimator().setDuration(120);
        // Animates from the current laid-out height for 120 ms, writing each value into the layout
        // params so the bar is laid out again.
        animator.setFloatValues(view.getHeight(), height);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) (float) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.removeAllUpdateListeners();
        animator.cancel();
        ticks.clear();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width fits the eleven slots exactly: 11 dots plus the 10 gaps between them. The
        // height is the center bar's 32 dp maximum.
        float width = 11 * dotWidth + 10 * dotSpacing;
        setMeasuredDimension((int) width, (int) DensityUtils.dpToPx(barHeights[0]));
    }

    public interface VolumeListener {
        float getVolume();
    }

    public void setVolumeChangeListener(RecordAniView.VolumeListener listener) {
        this.volumeListener = listener;
    }

    public class Tick {
        public long timestamp;
        public int step;
    }
}
