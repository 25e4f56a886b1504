package unnamed;

import android.content.Context;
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
    private static final AlarmStore INSTANCE = new AlarmStore();

    public static AlarmStore getInstance() {
        return INSTANCE;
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
            if (alarm.isEnable()) {
                AlarmNotifier.getInstance().scheduleNotify(nextTime(alarm.getHour(), alarm.getMinute()), true,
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
