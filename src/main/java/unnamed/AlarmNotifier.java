package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.uni.data.course.CourseSet;

import java.util.Calendar;
import java.util.List;

/**
 * Schedules the app's reminders with the system alarm service: at the given time the alarm
 * broadcast "com.vallenix.android.uni.alarm.Fire" goes out with the reminder's id and type.
 */
public class AlarmNotifier {
    public static final String ACTION_FIRE = "com.vallenix.android.uni.alarm.Fire";
    private static final AlarmNotifier INSTANCE = new AlarmNotifier();

    public static AlarmNotifier getInstance() {
        return INSTANCE;
    }

    private static PendingIntent pendingIntent(int id, Intent intent) {
        Context context = AppRuntime.getContext();
        return PendingIntent.getBroadcast(context, id, intent.setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets reminder id to go off at triggerAt (ms), waking the device when wakeUp; type tells the
     * receiver what it reminds of, courseSet which course set (may be null). A reminder given a
     * course set is the mock exam's: it is kept in the reminder store as type 3 with the course
     * set's id, where the receiver looks it up, and with triggerAt, for which a restart sets it again.
     */
    public void scheduleNotify(long triggerAt, boolean wakeUp, int id, int type, CourseSet courseSet) {
        if (courseSet != null) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(triggerAt);
            AlarmInfo kept = new AlarmInfo(id, 0, 0, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), false, false,
                    true, 3, String.valueOf(courseSet.getId()));
            kept.setTriggerAt(triggerAt);
            keep(id, kept);
        }
        Intent intent = new Intent(ACTION_FIRE).putExtra("alarm_id", id).putExtra("alarm_type", type)
                .putExtra("course_set_id", courseSet == null ? 0 : courseSet.getId());
        alarmManager().set(wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, triggerAt, pendingIntent(id, intent));
    }

    /**
     * Takes reminder id off the system alarms, and a mock exam's reminder out of the store.
     */
    public static void cancelNotify(int id) {
        alarmManager().cancel(pendingIntent(id, new Intent(ACTION_FIRE)));
        AlarmInfo kept = AlarmStore.findAlarm(AlarmStore.getInstance().getAlarms(), id);
        if (kept != null && kept.getType() == 3) {
            keep(id, null);
        }
    }

    /** Puts alarm (null: none) in the reminder store in place of reminder id. */
    private static void keep(int id, AlarmInfo alarm) {
        List<AlarmInfo> alarms = AlarmStore.getInstance().getAlarms();
        alarms.remove(AlarmStore.findAlarm(alarms, id));
        if (alarm != null) {
            alarms.add(alarm);
        }
        AlarmStore.getInstance().saveAlarms(alarms);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) AppRuntime.getContext().getSystemService(Context.ALARM_SERVICE);
    }
}
