package com.vallenix.truman.data;

/**
 * A point of a stroke, as fractions of the page's width (x) and height (y).
 */
public class Point {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
