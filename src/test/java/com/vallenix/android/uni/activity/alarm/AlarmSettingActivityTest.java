/*
 * Checks that the reminder settings screen lists only the daily reminders, and that a long-pressed
 * one is deleted after its warning dialog is confirmed.
 */
package com.vallenix.android.uni.activity.alarm;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlarmStore;

@RunWith(RobolectricTestRunner.class)
public class AlarmSettingActivityTest {

    @Test
    public void theDailyRemindersAreListedAndALongPressedOneIsDeletedAfterTheWarning() {
        AlarmStore.getInstance().addAlarm(0, 0, 0, 7, 30, 0, true, 1, 1, "");
        // A live lecture's reminder (type 2) is not one of the daily ones.
        AlarmStore.getInstance().addAlarm(0, 0, 0, 21, 5, 0, false, 1, 2, "");
        AlarmSettingActivity screen = Robolectric.buildActivity(AlarmSettingActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        // Only the 07:30 reminder is listed; the type-2 one added above is left out.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("07:30", ((TextView) row.findViewById(R.id.text_alarm_time)).getText().toString());

        // The listener is called directly with the row and position 0, rather than simulating a
        // touch.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        // The warning is a DialogFragment whose show transaction runs on the main looper, so
        // idling is needed before findFragmentByTag can return it.
        ShadowLooper.idleMainLooper();
        DialogFragment warning = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(AlarmSettingActivity.AlarmDeleteWarningDialog.class.getName());
        ((AlertDialog) warning.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the positive button run before the counts are read.
        ShadowLooper.idleMainLooper();

        assertEquals(0, list.getAdapter().getCount());
        // The store still holds the type-2 reminder, so only the long-pressed daily one was
        // deleted.
        assertEquals(1, AlarmStore.getInstance().getAlarms().size());
    }
}
