package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a made image (a share picture) as a PNG file in the app's cache folder.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /** The saved file's path, or null when it cannot be written. */
    public static String save(Bitmap bitmap) {
        File dir = new File(AppHolder.getInstance().getContext().getCacheDir(), "share");
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
