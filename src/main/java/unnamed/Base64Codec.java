package unnamed;

import android.util.Base64;

/**
 * Base64 under the name some classes use (Android's Base64; flags as there).
 */
public class Base64Codec {

    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }
}
