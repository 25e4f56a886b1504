// Stand-in for the YUV video renderer (an OpenGL renderer of the room engine's decoded frames,
// which can't be had here): it keeps the last frame handed to it and draws nothing.
package com.vallenix.android.module.video.view.player.yuv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.YuvData;

public class YUVVideoView extends View {
    private YuvData.Frame frame;

    public YUVVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render(YuvData.Frame frame) {
        this.frame = frame;
    }
}
