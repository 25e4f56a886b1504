package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Sends in-process broadcasts to the screens' {@link BroadcastHelper}s.
 */
public final class zx {
    private static final zx INSTANCE = new zx();

    public static zx b(Context context) {
        return INSTANCE;
    }

    public boolean d(Intent intent) {
        BroadcastHelper.send(intent);
        return true;
    }
}
