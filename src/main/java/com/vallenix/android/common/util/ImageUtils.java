package com.vallenix.android.common.util;

import android.graphics.Point;

/**
 * Image size helpers.
 */
public class ImageUtils {

    /**
     * The largest size of the image's aspect that fits in the box; an empty image fills the box.
     */
    public static Point scaleToFit(Point box, Point image) {
        if (image.x <= 0 || image.y <= 0) {
            return new Point(box.x, box.y);
        }
        if ((long) box.x * image.y <= (long) box.y * image.x) {
            return new Point(box.x, (int) ((long) box.x * image.y / image.x));
        }
        return new Point((int) ((long) box.y * image.x / image.y), box.y);
    }
}
