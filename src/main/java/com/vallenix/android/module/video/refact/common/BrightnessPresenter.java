/*
 * Keeps a brightness level from 0 to 255, writes it to the activity's window when asked, and shows
 * it on the attached view. The level starts from the window's own setting or, failing that, from
 * the system setting. Writing it to the window is remembered, so the level can be written again
 * when the window regains focus.
 */
package com.vallenix.android.module.video.refact.common;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import unnamed.BrightnessContract;

/**
 * Sets the player window's brightness (0 to 255) and shows it on its current view.
 */
public class BrightnessPresenter implements BrightnessContract.Presenter {
    public static final int MAX = 255;
    private final Activity activity;
    private BrightnessContract.Listener view;
    private int brightness;
    /**
     * Set once the level has been written to the window; until then, regaining focus leaves the
     * window alone.
     */
    private boolean applied;

    public BrightnessPresenter(Activity activity, BrightnessContract.Listener view) {
        this.activity = activity;
        this.view = view;
        // A negative window brightness means the window follows the system. In that case the
        // system setting (0 to 255) is read instead, defaulting to 127. A window value of 0.5
        // gives Math.round(127.5) = 128.
        float current = activity.getWindow().getAttributes().screenBrightness;
        brightness = current >= 0 ? Math.round(current * MAX)
                : Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, MAX / 2);
    }

    @Override
    public void setBrightness(int brightness, boolean applyToWindow, boolean finished) {
        // Clamps the input to the range, so 300 becomes 255 and -5 becomes 0.
        this.brightness = Math.max(0, Math.min(MAX, brightness));
        if (applyToWindow) {
            applied = true;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Converts the level back to the window's 0 to 1 scale: 128 becomes about 0.502.
            lp.screenBrightness = this.brightness / (float) MAX;
            activity.getWindow().setAttributes(lp);
        }
        if (view != null) {
            view.showBrightness(this.brightness, MAX);
        }
    }

    @Override
    public BrightnessContract.Listener getView() {
        return view;
    }

    /**
     * The new view shows the current brightness at once.
     */
    @Override
    public void setView(BrightnessContract.Listener view) {
        this.view = view;
        if (view != null) {
            view.showBrightness(brightness, MAX);
        }
    }

    /**
     * Back in focus, the window gets the brightness set in the player again.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        // Writes the level again only if setBrightness has written it before.
        if (hasFocus && applied) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness / (float) MAX;
            activity.getWindow().setAttributes(lp);
        }
    }
}
