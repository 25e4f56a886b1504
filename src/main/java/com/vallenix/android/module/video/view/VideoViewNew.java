package com.vallenix.android.module.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vallenix.android.module.video.data.RotationBitmap;

/**
 * A video drawn frame by frame: each decoded frame is shown at its rotation.
 */
public class VideoViewNew extends ImageView {

    public VideoViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void render(RotationBitmap frame) {
        setRotation(frame.getRotation());
        setImageBitmap(frame.getBitmap());
    }
}
