package unnamed;

import com.google.zxing.NotFoundException;

/**
 * Wraps an ImageSource. Subclasses binarize it either whole or one row at a time.
 */
public abstract class BitmapReader {

    public final ImageSource bitmap;

    public BitmapReader(ImageSource bitmap) {
        this.bitmap = bitmap;
    }

    public final int getWidth() {
        return bitmap.getWidth();
    }

    public final ImageSource getBitmap() {
        return bitmap;
    }

    public final int getHeight() {
        return bitmap.getHeight();
    }

    public abstract BinaryMatrix decode() throws NotFoundException;

    public abstract BinaryRow decodeRow(int y, BinaryRow row) throws NotFoundException;
}
