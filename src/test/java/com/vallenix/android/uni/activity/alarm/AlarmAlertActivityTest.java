/*
 * Checks the alarm alert screen's two buttons against the alarm store. Snoozing a stored reminder
 * marks it snoozed five minutes from now, posts one notification, schedules an alarm within five
 * minutes and closes the screen. The action button opens the app's welcome screen and closes.
 * Reminders are added to AlarmStore before the screen is built, because the screen is given a
 * stored reminder's id through the "alarm_id" extra.
 */
package com.vallenix.android.uni.activity.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.uni.data.alarm.AlarmInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import unnamed.AlarmStore;

@RunWith(RobolectricTestRunner.class)
public class AlarmAlertActivityTest {

    @Test
    public void snoozingPutsTheReminderOffFiveMinutesWithANotification() {
        // getAlarms(1) reads back reminders of the type passed as the second-to-last argument,
        // which gives the id the store assigned.
        AlarmStore.getInstance().addAlarm(0, 0, 0, 7, 30, 0, true, 1, 1, "");
        AlarmInfo alarm = AlarmStore.getInstance().getAlarms(1).get(0);
        AlarmAlertActivity alert = Robolectric.buildActivity(AlarmAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmAlertActivity.class).putExtra("alarm_id", alarm.getId()))
                .setup().get();
        TextView snooze = alert.findViewById(com.vallenix.android.zhaojiao.R.id.btn_snooze);
        assertEquals("5分钟后做题", snooze.getText().toString());
        // Only non-emptiness is checked, so any text shown there passes.
        assertFalse(((TextView) alert.findViewById(com.vallenix.android.zhaojiao.R.id.view_soup)).getText().toString().isEmpty());

        snooze.performClick();
        AlarmInfo snoozed = AlarmStore.getInstance().getAlarms(1).get(0);
        // The expected snooze time is in minutes of the day and wraps at midnight. At 23:57 it is
        // (23*60+57+5) % 1440 = 1442 % 1440 = 2, which is 00:02.
        int[] now = AlarmInfo.getCurrTime();
        assertTrue(snoozed.isSnooze());
        assertEquals((now[0] * 60 + now[1] + 5) % (24 * 60), snoozed.getSnoozeHour() * 60 + snoozed.getSnoozeMinute());
        NotificationManager notifications = (NotificationManager) alert.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertTrue(alert.isFinishing());
    }

    @Test
    public void aSnoozedReminderGoesOffInFiveMinutesNotAtItsTime() {
        // Adding twelve hours puts the reminder's own time as far from now as possible: at 9 it is
        // 21, at 15 it is 3. So a next alarm within five minutes can only be the snooze.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
        AlarmStore.getInstance().addAlarm(0, 0, 0, hour, 0, 0, true, 1, 1, "");
        int id = AlarmStore.getInstance().getAlarms(1).get(0).getId();
        AlarmAlertActivity alert = Robolectric.buildActivity(AlarmAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmAlertActivity.class).putExtra("alarm_id", id))
                .setup().get();
        alert.findViewById(com.vallenix.android.zhaojiao.R.id.btn_snooze).performClick();
        AlarmManager alarms = (AlarmManager) alert.getSystemService(Context.ALARM_SERVICE);
        // Milliseconds from the wall clock to the next scheduled trigger; it must be positive and
        // at most 300000.
        long in = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(in > 0 && in <= 5 * 60 * 1000);
    }

    @Test
    public void startingThePracticeOpensTheApp() {
        // No alarm_id extra is given, so this checks that the action button works without a stored
        // reminder.
        AlarmAlertActivity alert = Robolectric.buildActivity(AlarmAlertActivity.class).setup().get();
        alert.findViewById(com.vallenix.android.zhaojiao.R.id.btn_action).performClick();
        assertTrue(alert.isFinishing());
        assertEquals("com.vallenix.android.module.welcome.WelcomeActivity",
                shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
    }
}
