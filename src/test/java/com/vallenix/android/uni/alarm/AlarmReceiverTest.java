package com.vallenix.android.uni.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import com.vallenix.android.uni.data.course.CourseSet;

import unnamed.ActivityHolder;
import unnamed.AlarmNotifier;
import unnamed.AlarmStore;
import unnamed.GsonProvider;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void aFiredReminderRingsWithItsNotificationAndAlertScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // No screen of the app is in front (an earlier test may have left one): the alert shows.
        ActivityHolder.getInstance().currentActivity = null;
        AlarmStore store = AlarmStore.getInstance();
        // A practice reminder (type 1) at 7:30 that rings, snoozed until 7:35.
        store.addAlarm(5, 7, 35, 7, 30, 1, true, 1, 1, null);

        new AlarmReceiver().onReceive(app, new Intent(AlarmNotifier.ACTION_FIRE).putExtra("alarm_id", 5));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("做题时间到了", shadowOf(notifications).getNotification(AlarmStore.notificationId)
                .extras.getCharSequence("android.title").toString());
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals("com.vallenix.android.uni.activity.alarm.AlarmAlertActivity", alert.getComponent().getClassName());
        // The snooze time is the one that rang, and the snooze is over.
        assertEquals(7, alert.getIntExtra("alarm_hour", 0));
        assertEquals(35, alert.getIntExtra("alarm_minute", 0));
        assertFalse(AlarmStore.findAlarm(store.getAlarms(), 5).isSnooze());
        store.stopRinging();
    }

    @Test
    public void aRestartSetsTheMockExamReminderAgainForItsOwnDay() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The mock exam's reminder, three days on; the restart forgets the system's alarms.
        long at = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L;
        AlarmNotifier.getInstance().scheduleNotify(at, true, 3, 100, GsonProvider.fromJson("{\"id\":1}", CourseSet.class));
        alarms.getNextScheduledAlarm();

        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(at, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }
}
