package com.vallenix.android.module.video.data;

import android.graphics.Bitmap;

/**
 * A decoded video frame with the rotation (in degrees) it is to be shown at.
 */
public class RotationBitmap {
    private final int rotation;
    private final Bitmap bitmap;

    public RotationBitmap(int rotation, Bitmap bitmap) {
        this.rotation = rotation;
        this.bitmap = bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
