package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.uni.data.course.CourseSet;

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
     * receiver what it reminds of, courseSet which course set (may be null).
     */
    public void scheduleNotify(long triggerAt, boolean wakeUp, int id, int type, CourseSet courseSet) {
        Intent intent = new Intent(ACTION_FIRE).putExtra("alarm_id", id).putExtra("alarm_type", type)
                .putExtra("course_set_id", courseSet == null ? 0 : courseSet.getId());
        alarmManager().set(wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, triggerAt, pendingIntent(id, intent));
    }

    public static void cancelNotify(int id) {
        alarmManager().cancel(pendingIntent(id, new Intent(ACTION_FIRE)));
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) AppRuntime.getContext().getSystemService(Context.ALARM_SERVICE);
    }
}
