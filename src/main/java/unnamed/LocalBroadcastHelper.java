/*
 * Keeps an in-process registry of receivers, each with its filter, and delivers sent intents to
 * them. Each send first passes the intent to BroadcastHelper.send, then posts onReceive for every
 * receiver whose filter has the intent's action. The send, sendEvent, post and sendBroadcast
 * variants all end in send(Intent), and registerReceiver and unregisterReceiver forward to
 * register and unregister.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends in-process broadcasts (see BroadcastHelper).
 */
public class LocalBroadcastHelper {
    private static final LocalBroadcastHelper INSTANCE = new LocalBroadcastHelper();

    /**
     * The context is not read, so every caller gets the same shared instance.
     */
    public static LocalBroadcastHelper getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Receivers registered with their filters; a sent intent reaches those whose filter has its
     * action, on the main thread.
     */
    private final Map<BroadcastReceiver, IntentFilter> receivers = new ConcurrentHashMap<>();

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        // The map is keyed by receiver, so registering the same receiver again replaces its
        // earlier filter.
        receivers.put(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    public void send(final Intent intent) {
        BroadcastHelper.send(intent);
        // Because the map is concurrent, receivers may register or unregister while this loop runs
        // without a ConcurrentModificationException.
        for (final Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) {
                // Each matching receiver gets its own task on jse.a(), so send returns before any
                // onReceive runs.
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Receivers get AppRuntime's context, not the sender's.
                        entry.getKey().onReceive(AppRuntime.getContext(), intent);
                    }
                });
            }
        }
    }

    /** Sends the action with no extras. */
    public void send(String action) {
        send(new Intent(action));
    }

    public void sendEvent(PauseEvent event) {
        send(event.getIntent());
    }

    public void post(PauseEvent event) {
        sendEvent(event);
    }

    public void sendBroadcast(Intent intent) {
        send(intent);
    }

    /**
     * Sends the action with the extras (may be null).
     */
    public void sendBroadcast(String action, android.os.Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        send(intent);
    }
}
