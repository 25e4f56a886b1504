package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.vallenix.android.uni.data.alarm.AlarmInfo;

import java.util.List;

/**
 * The reminder store (AlarmStore) under the name the reminder receiver uses, with what it needs to
 * alert: the lock screen and vibrator services, and the alert, notification and live lecture
 * screens of a reminder that fired.
 */
public class AlarmManagerHelper extends AlarmStore {
    public static final int NOTIFICATION_ID = notificationId;
    public static KeyguardManager keyguardManager;
    public Vibrator vibrator;

    public static AlarmManagerHelper getInstance() {
        AlarmManagerHelper helper = (AlarmManagerHelper) AlarmStore.getInstance();
        keyguardManager = (KeyguardManager) helper.context.getSystemService(Context.KEYGUARD_SERVICE);
        helper.vibrator = (Vibrator) helper.context.getSystemService(Context.VIBRATOR_SERVICE);
        return helper;
    }

    /**
     * Keeps the reminders' snooze state (a snooze that went off is cleared).
     */
    public void persistSnoozeState(List<AlarmInfo> alarms) {
        saveAlarms(alarms);
    }

    /**
     * The alert screen opened from the reminder's notification.
     */
    public Intent buildNotificationIntent(int id, int alertType, int hour, int minute, int soup) {
        return buildAlertIntent(id, alertType, hour, minute, soup);
    }

    /**
     * The alert screen shown when the reminder rings.
     */
    public Intent buildRingIntent(int id, int alertType, int hour, int minute, int soup) {
        Intent intent = buildAlertIntent(id, alertType, hour, minute, soup);
        intent.removeExtra("from");
        return intent;
    }

    /**
     * The screen of a live lecture reminder.
     */
    public Intent buildLiveIntent(int id, int alertType, int hour, int minute) {
        return new Intent().setClassName(context, "com.vallenix.android.uni.activity.alarm.AlarmLiveActivity")
                .putExtra("alarm_id", id).putExtra("alert_type", alertType)
                .putExtra("alarm_hour", hour).putExtra("alarm_minute", minute);
    }

    /**
     * Sets the reminders again (the system forgets them on a restart).
     */
    public void restoreAlarms() {
        scheduleAlarms(getAlarms());
    }
}
