package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Images by address: kept in memory (up to 8 MB) once loaded; load downloads one in the background.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();

    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String url) {
        return url == null ? null : memory.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            memory.put(url, bitmap);
        }
    }

    /**
     * Loads the image (through ImageLoader's file cache) and gives it to the callback on the main
     * thread; a failed load is logged and the callback not called. keep puts the image in memory too.
     */
    public void load(final String url, final boolean keep, final BitmapCallback callback) {
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ImageLoader.getInstance().loadBitmap(url, 0);
                if (bitmap == null) {
                    android.util.Log.w("ImageCache", "no image at " + url);
                    return;
                }
                if (keep) {
                    put(url, bitmap);
                }
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(bitmap);
                    }
                });
            }
        });
    }
}
