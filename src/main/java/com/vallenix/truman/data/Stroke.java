package com.vallenix.truman.data;

/**
 * A pen stroke on a keynote page: its points, colour (0: default; without an alpha byte an
 * RGB) and width.
 */
public class Stroke {
    private int id;
    private Point[] points;
    private int color;
    private int width;

    public int getId() {
        return id;
    }

    public Point[] getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }
}
