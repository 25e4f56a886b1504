/*
 * Checks the live reminder screen for a type-2 reminder. It must show the live tip and the
 * enter-live label from resources, close when its snooze button is tapped, and leave no type-2
 * reminder in the store once the screen is destroyed.
 */
package com.vallenix.android.uni.activity.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AlarmStore;

@RunWith(RobolectricTestRunner.class)
public class AlarmLiveActivityTest {

    @Test
    public void theLiveReminderClosesOnKnowAndIsGoneAfterwards() {
        AlarmStore.getInstance().addAlarm(0, 0, 0, 20, 0, 0, true, 1, 2, "");
        // The store assigns the id, so it is read back by type before being passed as the
        // "alarm_id" extra.
        int id = AlarmStore.getInstance().getAlarms(2).get(0).getId();
        ActivityController<AlarmLiveActivity> controller = Robolectric.buildActivity(AlarmLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmLiveActivity.class).putExtra("alarm_id", id)).setup();
        AlarmLiveActivity live = controller.get();
        assertEquals(live.getString(R.string.alarm_live_tip), ((TextView) live.findViewById(R.id.view_soup)).getText().toString());
        assertEquals(live.getString(R.string.alarm_enter_live), ((TextView) live.findViewById(R.id.btn_action)).getText().toString());

        live.findViewById(R.id.btn_snooze).performClick();
        assertTrue(live.isFinishing());
        // The store is checked only after pause, stop and destroy have run, so removal done
        // anywhere along the close path counts.
        controller.pause().stop().destroy();
        assertTrue(AlarmStore.getInstance().getAlarms(2).isEmpty());
    }
}
