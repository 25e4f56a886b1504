package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared study clock: while any callback is registered it ticks once a second on the main
 * thread and hands each callback the seconds since it was registered.
 */
public class StudyReporter {

    public interface TimerCallback {
        void onTick(Long seconds);
    }

    private static final StudyReporter INSTANCE = new StudyReporter();

    private Handler handler;
    private final List<TimerCallback> callbacks = new ArrayList<>();
    private final List<Long> ticks = new ArrayList<>();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (TimerCallback callback : new ArrayList<>(callbacks)) {
                int index = callbacks.indexOf(callback);
                if (index >= 0) {
                    ticks.set(index, ticks.get(index) + 1);
                    callback.onTick(ticks.get(index));
                }
            }
            if (!callbacks.isEmpty()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static StudyReporter getInstance() {
        return INSTANCE;
    }

    public void addCallback(TimerCallback callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        ticks.add(0L);
        if (callbacks.size() == 1) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(tick, 1000);
        }
    }

    public void removeCallback(TimerCallback callback) {
        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            callbacks.remove(index);
            ticks.remove(index);
        }
        if (callbacks.isEmpty() && handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    /**
     * Tells the study service that the user studies an item of a kind (2: a recite book) now.
     */
    public void reportStudy(int type, long id) {
        ApiServiceProvider.get().reportStudy(type, id).C0(Schedulers.b()).w0();
    }
}
