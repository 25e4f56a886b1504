package com.vallenix.android.module.video.play.page.mp4;

import android.content.Context;

/**
 * The mp4 player's top bar as the pages built on Mp4ActivityZ make it; the bar shown is refact/mp4's.
 */
public class Mp4TopBar {
    public final Context context;

    public Mp4TopBar(Context context) {
        this.context = context;
    }
}
