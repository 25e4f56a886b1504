package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA animation player's view (the player, a renderer, is not on Maven
 * Central): an animation has no frames here, so a started animation finishes at once and tells
 * its callback so.
 */
public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private boolean forever;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Without frames, an animation is played once whatever the loops asked for, unless it was
     * asked to repeat forever (0 loops): that one never finishes.
     */
    public void setLoops(int loops) {
        forever = loops <= 0;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        post(() -> {
            if (callback != null && !forever) {
                callback.onFinished();
            }
        });
    }

    public void stopAnimation() {
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Stops; with clear, the shown animation is taken off the view too. */
    public void stopAnimation(boolean clear) {
        stopAnimation();
        if (clear) {
            setImageDrawable(null);
        }
    }

    /** Which frame stays shown when an animation stops. */
    public enum FillMode {
        Backward, Forward
    }

    public void setFillMode(FillMode fillMode) {
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void stepToFrame(int frame, boolean andPlay) {
    }

    /**
     * Always false: a started animation finishes at once here.
     */
    public boolean isAnimating() {
        return false;
    }
}
