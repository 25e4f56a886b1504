/*
 * Drives the live-alarm service through its command extra and checks that command 1 turns
 * reminders on, while command 2 turns them off and removes only the live alarm from the store.
 */
package com.vallenix.truman.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.AlarmStore;
import unnamed.UserSettings;

@RunWith(RobolectricTestRunner.class)
public class LiveAlarmServiceTest {

    @Test
    public void turningRemindersOffDropsOnlyTheLiveOnes() {
        // The two alarms differ in their last number (2 for this one, 1 for practice) and their
        // label; the one left after command 2 has type 1.
        AlarmStore.getInstance().addAlarm(0, 0, 0, 19, 30, 0, true, 1, 2, "live episode 304");
        AlarmStore.getInstance().addAlarm(0, 0, 0, 8, 0, 0, true, 1, 1, "practice");
        ServiceController<LiveAlarmService> service = Robolectric.buildService(LiveAlarmService.class).create();

        // startCommand takes the flags and then the start id, and each call passes a new id.
        service.withIntent(command(1)).startCommand(0, 1);
        assertTrue(UserSettings.getInstance().isAlarmEnabled());

        // Command 2 changes both the setting and the store, leaving one of the two alarms.
        service.withIntent(command(2)).startCommand(0, 2);
        assertFalse(UserSettings.getInstance().isAlarmEnabled());
        assertEquals(1, AlarmStore.getInstance().getAlarms().size());
        assertEquals(1, AlarmStore.getInstance().getAlarms().get(0).getType());
    }

    private static Intent command(int command) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveAlarmService.class).putExtra("command", command);
    }
}
