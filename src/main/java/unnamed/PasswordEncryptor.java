package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a password into the form the account API takes in place of the typed text: its UTF-8
 * bytes, URL-safe Base64 without padding or line breaks. The server reverses it.
 */
public final class PasswordEncryptor {
    private PasswordEncryptor() {
    }

    public static String encrypt(String password) throws Exception {
        if (password == null) {
            throw new IllegalArgumentException("no password");
        }
        return Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
