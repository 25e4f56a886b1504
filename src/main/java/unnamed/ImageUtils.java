package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Saves a picture to be shared in the app's cache and gives its path.
 */
public final class ImageUtils {
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(AppHolder.get().getContext().getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, ImageSaveUtils.generateFileName("jpg"));
        return ImageSaveUtils.compressToFile(bitmap, file, Bitmap.CompressFormat.JPEG, 90) ? file.getAbsolutePath() : null;
    }
}
