package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Images by address: kept in memory (up to 8 MB) once loaded; load downloads one in the background.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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
     * Downloads the image and gives it to the callback on the main thread; a failed download is
     * logged and the callback not called. keep puts the image in memory too.
     */
    public void load(final String url, final boolean keep, final BitmapCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (Response response = ApiServiceFactory.getInstance().getOkHttpClient()
                        .newCall(new Request.Builder().url(url).build()).execute()) {
                    final Bitmap bitmap = response.isSuccessful() && response.body() != null
                            ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    if (bitmap == null) {
                        android.util.Log.w("ImageCache", "no image at " + url);
                        return;
                    }
                    if (keep) {
                        put(url, bitmap);
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(bitmap);
                        }
                    });
                } catch (IOException | IllegalArgumentException e) {
                    android.util.Log.w("ImageCache", "cannot load " + url, e);
                }
            }
        });
    }
}
