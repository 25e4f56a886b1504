/*
 * Returns the largest centred square of a bitmap. For example, a 300×200 source gives side 200,
 * and the square starts at x=50, y=0.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Cuts the middle square of an image.
 */
public class CenterCropTransform implements ImageOptions.Transform {
    @Override
    public Bitmap transform(Bitmap source) {
        int side = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }
}
