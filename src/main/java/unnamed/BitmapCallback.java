package unnamed;

import android.graphics.Bitmap;

/**
 * Gets a loaded image, on the main thread.
 */
public interface BitmapCallback {
    void onLoaded(Bitmap bitmap);
}
