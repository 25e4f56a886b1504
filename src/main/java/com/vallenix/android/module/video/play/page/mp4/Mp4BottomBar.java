package com.vallenix.android.module.video.play.page.mp4;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The mp4 player's bottom bar as the pages built on Mp4ActivityZ see it: the seconds of refact/mp4's
 * bar, which it is attached to once the page lays its bars out.
 */
public class Mp4BottomBar {
    public final Context context;
    public com.vallenix.android.module.video.refact.mp4.Mp4BottomBar bar;

    public Mp4BottomBar(Context context) {
        this.context = context;
    }

    /** Joins the bar shown in container. */
    public void attach(com.vallenix.android.module.video.refact.mp4.Mp4BottomBar bar, ViewGroup container) {
        this.bar = bar;
    }

    public int getTotalSeconds() {
        return bar.progressSeekBar.getMax();
    }

    public int getCurrentSeconds() {
        return bar.progressSeekBar.getProgress();
    }

    public void updateProgress(int seconds, int totalSeconds) {
        bar.onProgressChanged(seconds, totalSeconds);
    }
}
