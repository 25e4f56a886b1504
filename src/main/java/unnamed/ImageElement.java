package unnamed;

import android.graphics.Bitmap;

/**
 * An image of a UBB text, with its bitmap once loaded.
 */
public class ImageElement {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
