package unnamed;

import com.vallenix.truman.service.LiveAlarmService;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Arms the live-lecture reminders (type 2) with the system alarms, holding the service's lock;
 * a thread flagged stopped before it runs arms nothing.
 */
public class AlarmThread extends Thread {
    public volatile boolean stopped;
    private final LiveAlarmService service;

    public AlarmThread(LiveAlarmService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ReentrantLock lock = LiveAlarmService.getLock(service);
        lock.lock();
        try {
            if (!stopped) {
                AlarmStore.getInstance().saveAlarms(AlarmStore.getInstance().getAlarms());
            }
        } finally {
            lock.unlock();
        }
    }
}
