package com.vallenix.android.uni.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityHolder;
import unnamed.AlarmNotifier;
import unnamed.AlarmStore;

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
}
