package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process (local) broadcasts. A screen registers the actions it wants with register, the
 * helper is started while the screen lives, and send delivers an action to every started helper
 * that registered it, on the main thread.
 */
public class BroadcastHelper {

    public interface Receiver {
        void onBroadcast(Intent intent);
    }

    private static final List<BroadcastHelper> STARTED = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, List<Receiver>> receivers = new LinkedHashMap<>();

    public BroadcastHelper register(String action, Receiver receiver) {
        List<Receiver> list = receivers.get(action);
        if (list == null) {
            list = new ArrayList<>();
            receivers.put(action, list);
        }
        if (!list.contains(receiver)) {
            list.add(receiver);
        }
        return this;
    }

    public void start() {
        synchronized (STARTED) {
            if (!STARTED.contains(this)) {
                STARTED.add(this);
            }
        }
    }

    public void stop() {
        synchronized (STARTED) {
            STARTED.remove(this);
        }
    }

    public static void send(String action) {
        send(new Intent(action));
    }

    /**
     * Delivers the intent to the receivers registered for its action. Called off the main thread,
     * the delivery is posted to it.
     */
    public static void send(final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> deliver(intent));
        } else {
            deliver(intent);
        }
    }

    private static void deliver(Intent intent) {
        List<Receiver> targets = new ArrayList<>();
        synchronized (STARTED) {
            for (BroadcastHelper helper : STARTED) {
                List<Receiver> list = helper.receivers.get(intent.getAction());
                if (list != null) {
                    targets.addAll(list);
                }
            }
        }
        for (Receiver receiver : targets) {
            receiver.onBroadcast(intent);
        }
    }
}
