/*
 * Exposes the wrapped luminance source and its size directly. Subclasses turn it into black and
 * white bits, either the whole image as a BitMatrix or a single row into a BitArray. Both throw
 * NotFoundException.
 */
package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

/**
 * Wraps an LuminanceSource. Subclasses binarize it either whole or one row at a time.
 */
public abstract class BitmapReader {

    public final LuminanceSource bitmap;

    public BitmapReader(LuminanceSource bitmap) {
        this.bitmap = bitmap;
    }

    public final int getWidth() {
        return bitmap.getWidth();
    }

    public final LuminanceSource getBitmap() {
        return bitmap;
    }

    public final int getHeight() {
        return bitmap.getHeight();
    }

    public abstract BitMatrix decode() throws NotFoundException;

    /**
     * Binarizes only row y. The caller passes a BitArray that may be reused for the result.
     */
    public abstract BitArray decodeRow(int y, BitArray row) throws NotFoundException;
}
