/*
 * Drives a TickListener from the main looper: start posts the tick at once, and each tick reposts
 * itself a second later while running, so ticks land at start, start+1000 ms, and so on until
 * stop.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener on the main thread at once on start and then every second until stopped.
 */
public class TickTimer {
    private static final long INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TickListener listener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            listener.onTick(System.currentTimeMillis());
            // Checked again because the listener may call stop from inside onTick; without this
            // check the chain would repost itself after stop.
            if (running) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public TickTimer(TickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
