package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.zjpk.socket.data.PkMessageRspBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

/**
 * Stand-in for the PK game server's socket (a game server, not rebuilt here): it keeps its
 * listeners and connects to nothing, so no socket message arrives; the PK screens learn a PK's
 * progress and result from the answers to their requests.
 */
public final class AppLifecycleManager {

    public interface Listener {
        void onOpen();

        void onMessage(PkMessageRspBase message);

        void onClosing(int code, String message);

        void onClosed(int code, String message);

        void onFailure(Throwable t, @Nullable Response response);
    }

    private static final AppLifecycleManager INSTANCE = new AppLifecycleManager();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static AppLifecycleManager get() {
        return INSTANCE;
    }

    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void connect() {
    }

    public void start() {
    }

    /** Called when a PK screen comes back to the front, to connect again if the socket dropped. */
    public void update() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
