package com.vallenix.android.module.zhaojiao.video.mp4;

import android.content.Context;

import com.vallenix.android.module.video.play.page.mp4.Mp4TopBar;

/**
 * The video page's top bar: the player's.
 */
public class ZJVideoTopbar extends Mp4TopBar {
    public ZJVideoTopbar(Context context) {
        super(context);
    }
}
