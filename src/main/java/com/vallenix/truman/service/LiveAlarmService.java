/*
 * Runs the live alarm thread and handles start commands carried in the integer extra "command".
 * Command 1 enables alarms in the user settings and starts the thread. Command 2 disables them,
 * flags the running thread to stop and, while holding the lock, deletes the alarms returned by
 * getAlarms(2). Command 3 restarts the thread only if alarms are enabled, and any other value or a
 * null intent does nothing. getLock hands the same lock to other code.
 */
package com.vallenix.truman.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.vallenix.android.uni.data.alarm.AlarmInfo;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AlarmDataHelper;
import unnamed.AlarmThread;
import unnamed.UserSettings;

public class LiveAlarmService extends Service
{
    private static final String TAG = LiveAlarmService.class.getName();

    /**
     * 互斥锁。
     */
    private ReentrantLock lock = new ReentrantLock();

    private AlarmThread alarmThread;

    public static ReentrantLock getLock(LiveAlarmService service)
    {
        return service.lock;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        if (intent != null)
        {
            switch (intent.getIntExtra("command", 0))
            {
                case 3:
                {
                    startAlarmThread();
                    break;
                }
                case 1:
                {
                    UserSettings.getInstance().setAlarmEnabled(true);
                    startAlarmThread();
                    break;
                }
                case 2:
                {
                    UserSettings.getInstance().setAlarmEnabled(false);
                    if (alarmThread != null)
                    {
                        alarmThread.stopped = true;
                    }
                    // Alarm removal happens under the lock that getLock also hands out.
                    lock.lock();
                    List<AlarmInfo> alarms = AlarmDataHelper.getInstance().getAlarms(2);
                    for (AlarmInfo alarm : alarms)
                    {
                        AlarmDataHelper.getInstance().remove(alarm.getId());
                    }
                    lock.unlock();
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed unless a new start command arrives.
        return START_NOT_STICKY;
    }

    private void startAlarmThread()
    {
        // When alarms are disabled nothing starts, so command 3 then has no effect.
        if (UserSettings.getInstance().isAlarmEnabled())
        {
            if (alarmThread != null)
            {
                // The old thread is only flagged to stop, not joined, before its replacement is
                // created and started.
                alarmThread.stopped = true;
            }
            alarmThread = new AlarmThread(this);
            alarmThread.start();
        }
    }
}
