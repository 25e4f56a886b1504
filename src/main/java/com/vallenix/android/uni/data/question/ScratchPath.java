package com.vallenix.android.uni.data.question;

import java.util.List;

/**
 * One saved stroke of the scratch paper as its points; with no points it marks a clear.
 */
public class ScratchPath {
    private float[] xs;
    private float[] ys;

    public float[] getXs() {
        return xs;
    }

    public float[] getYs() {
        return ys;
    }

    public void setXs(List<Float> xs) {
        this.xs = toArray(xs);
    }

    public void setYs(List<Float> ys) {
        this.ys = toArray(ys);
    }

    private static float[] toArray(List<Float> values) {
        float[] array = new float[values.size()];
        int i = 0;
        for (Float value : values) {
            array[i++] = value;
        }
        return array;
    }
}
