package unnamed;

import android.os.Environment;
import android.os.StatFs;

/**
 * The external storage, where the lectures' media are kept: whether it is mounted and how many
 * bytes it has free.
 */
public class StorageUtils {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getAvailableSize() {
        try {
            return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
