package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Sends in-process broadcasts (see BroadcastHelper).
 */
public class LocalBroadcastHelper {
    private static final LocalBroadcastHelper INSTANCE = new LocalBroadcastHelper();

    public static LocalBroadcastHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void send(Intent intent) {
        BroadcastHelper.send(intent);
    }

    public void sendEvent(PauseEvent event) {
        BroadcastHelper.send(event.getIntent());
    }

    public void sendBroadcast(Intent intent) {
        BroadcastHelper.send(intent);
    }

    /**
     * Sends the action with the extras (may be null).
     */
    public void sendBroadcast(String action, android.os.Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        BroadcastHelper.send(intent);
    }
}
