package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells its listener the server's time once a second on the main thread, from start until stop.
 * The app keeps no offset to the server's clock, so the device clock stands for it.
 */
public class ServerTimeTicker {
    private static final long INTERVAL = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ServerTimeListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onServerTime(System.currentTimeMillis());
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ServerTimeTicker(ServerTimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
