package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The number of a text's MD5 digest (its first eight bytes, positive), as the quick phone check
 * signs with it.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static long hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, java.util.Arrays.copyOf(digest, 8)).longValue() & Long.MAX_VALUE;
    }
}
