/*
 * Wraps one Transform that the image loader applies to a decoded bitmap before it is shown;
 * instances come only from the two factories, which do the same thing.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * How a loaded image is changed before it is shown.
 */
public class ImageOptions {

    public interface Transform {
        Bitmap transform(Bitmap source);
    }

    private final Transform transform;

    private ImageOptions(Transform transform) {
        this.transform = transform;
    }

    public static ImageOptions withTransform(Transform transform) {
        return new ImageOptions(transform);
    }

    public static ImageOptions transformOf(Transform transform) {
        return withTransform(transform);
    }

    public Bitmap transform(Bitmap source) {
        // Hands the source straight to the wrapped transform.
        return transform.transform(source);
    }
}
