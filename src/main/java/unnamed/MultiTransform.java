/*
 * Runs a chain of bitmap transforms in array order, each taking the previous one's output; with no
 * transforms the source comes back unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Several transforms applied one after the other.
 */
public class MultiTransform implements ImageOptions.Transform {
    private final ImageOptions.Transform[] transforms;

    public MultiTransform(ImageOptions.Transform... transforms) {
        this.transforms = transforms;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        for (ImageOptions.Transform transform : transforms) {
            source = transform.transform(source);
        }
        return source;
    }
}
