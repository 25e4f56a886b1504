package unnamed;

import android.graphics.Bitmap;

/**
 * The app's image loading under the name some screens use (see ImageLoader).
 */
public class ImageManager extends ImageLoader {
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * The image, fetched (or read from the cache) on the calling thread.
     */
    public Bitmap fetchImage(String url, boolean fullSize) throws ApiException, RequestFailedException {
        return loadBitmap(url, fullSize);
    }
}
