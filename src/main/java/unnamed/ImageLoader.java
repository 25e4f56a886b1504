package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads images by URL through a file cache in the app's cache folder.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The image scaled down (by powers of two) to at least maxHeight pixels high, or null when it
     * cannot be had. On the main thread only a cached image is returned; a missing one is
     * downloaded in the background for next time.
     */
    public Bitmap loadBitmap(String url, int maxHeight) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File file = cacheFile(url);
        if (!file.exists()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                eye.b().execute(() -> download(url, file));
                return null;
            }
            if (!download(url, file)) {
                return null;
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxHeight > 0 && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * The image, fetched on the calling thread (not the main one); fullSize keeps it unscaled,
     * otherwise it is scaled for the screen height.
     */
    public Bitmap loadBitmap(String url, boolean fullSize) throws ApiException, RequestException {
        if (url == null || url.isEmpty() || !download(url, cacheFile(url))) {
            throw new NetworkException("cannot load " + url, null);
        }
        int maxHeight = fullSize ? 0 : AppHolder.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = loadBitmap(url, maxHeight);
        if (bitmap == null) {
            throw new RequestException("not an image: " + url, null);
        }
        return bitmap;
    }

    /**
     * Shows the image in the view once it is loaded (in the background), scaled for the screen
     * height.
     */
    public static void display(ImageView view, String url) {
        int height = view.getResources().getDisplayMetrics().heightPixels;
        eye.b().execute(() -> {
            Bitmap bitmap = getInstance().loadBitmap(url, height);
            if (bitmap != null) {
                jse.a().execute(() -> view.setImageBitmap(bitmap));
            }
        });
    }

    /**
     * Starts a request for the view: with(view).load(url).into(imageView) shows url in it.
     */
    public static Glide.Request with(android.view.View view) {
        return Glide.with(view);
    }

    public static Load with(ImageView view) {
        return new Load();
    }

    public static Load with(android.content.Context context) {
        return new Load();
    }

    public static class Load {
        private String url;
        private ImageOptions options;
        private int errorRes;

        public Load load(String url) {
            this.url = url;
            return this;
        }

        /**
         * The image is changed by the options' transform before it is shown.
         */
        public Load apply(ImageOptions options) {
            this.options = options;
            return this;
        }

        public Load apply(RequestOptions options) {
            this.options = options.transform == null ? null : ImageOptions.withTransform(options.transform);
            return error(options.error);
        }

        /** The image shown when there is no url or it can't be loaded. */
        public Load error(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        private android.graphics.drawable.Drawable placeholder;

        /** The image shown until the url's is loaded. */
        public Load placeholder(android.graphics.drawable.Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Load placeholder(int placeholderRes) {
            if (errorRes == 0) {
                errorRes = placeholderRes;
            }
            return placeholder(null);
        }

        public void into(ImageView view) {
            if (placeholder != null) {
                view.setImageDrawable(placeholder);
            } else if (errorRes != 0) {
                view.setImageResource(errorRes);
            }
            if (url == null || url.isEmpty()) {
                if (errorRes != 0) {
                    view.setImageResource(errorRes);
                }
                return;
            }
            if (options == null) {
                display(view, url);
                return;
            }
            int height = view.getResources().getDisplayMetrics().heightPixels;
            eye.b().execute(() -> {
                Bitmap bitmap = getInstance().loadBitmap(url, height);
                if (bitmap != null) {
                    Bitmap shown = options.transform(bitmap);
                    jse.a().execute(() -> view.setImageBitmap(shown));
                } else if (errorRes != 0) {
                    jse.a().execute(() -> view.setImageResource(errorRes));
                }
            });
        }
    }

    private static File cacheFile(String url) {
        File dir = new File(AppHolder.getInstance().getContext().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /**
     * Downloads url into file (through a temporary file, so a broken download leaves nothing).
     */
    private static synchronized boolean download(String url, File file) {
        if (file.exists()) {
            return true;
        }
        File part = new File(file.getPath() + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            Logger.log("ImageLoader", "cannot load " + url + ": " + e);
            part.delete();
            return false;
        }
    }
}
