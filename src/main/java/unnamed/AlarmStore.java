package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.alarm.AlarmInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The user's practice reminders, kept on the device; saving them sets each one that is on with the
 * system alarm service for its next time of day.
 */
public class AlarmStore {
    /**
     * The one store, which is also the receiver's AlarmManagerHelper.
     */
    private static final AlarmStore INSTANCE = new AlarmManagerHelper();

    /**
     * The reminder notification's id and the manager the last one was built for.
     */
    public static final int notificationId = 1001;
    public static NotificationManager notificationManager;

    /**
     * The app's context, as of the last getInstance.
     */
    public Context context;

    /**
     * Stops a ringing reminder that no one answers within a minute.
     */
    public final AlertTimeout pendingAlert = new AlertTimeout();

    public static AlarmStore getInstance() {
        INSTANCE.context = AppRuntime.getContext();
        return INSTANCE;
    }

    public final class AlertTimeout implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());

        void start() {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 60 * 1000);
        }

        public void cancel() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            release();
        }
    }

    public List<AlarmInfo> loadAlarms() {
        return getAlarms();
    }

    /**
     * Sets each reminder that is on to fire at its next time, a snoozed one at its snooze time, the
     * mock exam's at the moment it was set for if that is still to come.
     */
    public void scheduleAlarms(List<AlarmInfo> alarms) {
        for (AlarmInfo alarm : alarms) {
            if (alarm.getType() == 3) {
                if (alarm.getTriggerAt() > System.currentTimeMillis()) {
                    AlarmNotifier.getInstance().scheduleNotify(alarm.getTriggerAt(), true, alarm.getId(), alarm.getType(), null);
                }
                continue; // the mock exam's reminder keeps the day and time AlarmNotifier set it for
            }
            if (alarm.isEnable()) {
                AlarmNotifier.getInstance().scheduleNotify(alarm.isSnooze()
                                ? nextTime(alarm.getSnoozeHour(), alarm.getSnoozeMinute())
                                : nextTime(alarm.getHour(), alarm.getMinute()), true, alarm.getId(), alarm.getType(), null);
            }
        }
    }

    /**
     * The alert screen of a reminder (alertType 0 when it fires, 1 for a snooze at hour:minute),
     * with the saying it shows.
     */
    public Intent buildAlertIntent(int id, int alertType, int hour, int minute, int soup) {
        return new Intent().setClassName(context, "com.vallenix.android.uni.activity.alarm.AlarmAlertActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("alarm_id", id).putExtra("alert_type", alertType)
                .putExtra("alarm_hour", hour).putExtra("alarm_minute", minute).putExtra("alarm_soup", soup)
                .putExtra("from", "notification");
    }

    public Notification buildNotification(String title, String text, PendingIntent intent, boolean autoCancel, int defaults) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("alarm", title,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(context, "alarm").setSmallIcon(com.vallenix.android.zhaojiao.R.drawable.logo_zhaojiao)
                .setContentTitle(title).setContentText(text).setContentIntent(intent).setAutoCancel(autoCancel)
                .setDefaults(defaults).build();
    }

    /**
     * Rings again for the reminder on screen, until it is answered or a minute passes.
     */
    public void refreshAlert() {
        AlarmRinger.getInstance().play();
        pendingAlert.start();
    }

    /**
     * The reminder on screen is answered: it stops ringing and its notification goes.
     */
    public void dismissAlarm() {
        pendingAlert.cancel();
        release();
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    private SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("alarms", Context.MODE_PRIVATE);
    }

    public synchronized List<AlarmInfo> getAlarms() {
        List<AlarmInfo> alarms = GsonProvider.get().fromJson(prefs().getString("list", "[]"),
                new TypeToken<List<AlarmInfo>>() {
                }.getType());
        return alarms == null ? new ArrayList<AlarmInfo>() : alarms;
    }

    public synchronized void saveAlarms(List<AlarmInfo> alarms) {
        prefs().edit().putString("list", GsonProvider.toJson(alarms)).apply();
        for (AlarmInfo alarm : alarms) {
            if (alarm.getType() == 3) {
                continue; // the mock exam's reminder keeps the day and time AlarmNotifier set it for
            }
            if (alarm.isEnable()) {
                AlarmNotifier.getInstance().scheduleNotify(alarm.isSnooze()
                                ? nextTime(alarm.getSnoozeHour(), alarm.getSnoozeMinute())
                                : nextTime(alarm.getHour(), alarm.getMinute()), true,
                        alarm.getId(), alarm.getType(), null);
            } else {
                AlarmNotifier.cancelNotify(alarm.getId());
            }
        }
    }

    /**
     * Adds a reminder; id 0 takes the next free id. enable and snooze are 1 for on.
     */
    public synchronized void addAlarm(int id, int snoozeHour, int snoozeMinute, int hour, int minute, int snooze,
                                      boolean ring, int enable, int type, String extraInfo) {
        List<AlarmInfo> alarms = getAlarms();
        if (id == 0) {
            for (AlarmInfo alarm : alarms) {
                id = Math.max(id, alarm.getId());
            }
            id++;
        }
        alarms.add(new AlarmInfo(id, snoozeHour, snoozeMinute, hour, minute, snooze == 1, ring, enable == 1, type, extraInfo));
        saveAlarms(alarms);
    }

    /**
     * The reminders of one type (AlarmInfo's).
     */
    public synchronized List<AlarmInfo> getAlarms(int type) {
        List<AlarmInfo> alarms = new ArrayList<>();
        for (AlarmInfo alarm : getAlarms()) {
            if (alarm.getType() == type) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    /**
     * Takes the reminder out of the store and off the system alarms.
     */
    public synchronized void removeAlarm(int id) {
        List<AlarmInfo> alarms = getAlarms();
        AlarmInfo alarm = findAlarm(alarms, id);
        if (alarm != null) {
            alarms.remove(alarm);
            saveAlarms(alarms);
            AlarmNotifier.cancelNotify(id);
        }
    }

    /**
     * Stops the ringing of a reminder that went off.
     */
    public void stopRinging() {
        AlarmRinger.getInstance().stop();
    }

    /**
     * Ends a reminder that went off: its ringing and vibration stop.
     */
    public void release() {
        stopRinging();
        android.os.Vibrator vibrator = (android.os.Vibrator) AppRuntime.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public synchronized void setAlarmEnabled(int id, boolean enabled) {
        List<AlarmInfo> alarms = getAlarms();
        AlarmInfo alarm = findAlarm(alarms, id);
        if (alarm != null) {
            alarm.setEnable(enabled);
            saveAlarms(alarms);
        }
    }

    public static AlarmInfo findAlarm(List<AlarmInfo> alarms, int id) {
        for (AlarmInfo alarm : alarms) {
            if (alarm.getId() == id) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * The next moment (ms) at hour:minute, today or tomorrow.
     */
    static long nextTime(int hour, int minute) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis();
    }
}
