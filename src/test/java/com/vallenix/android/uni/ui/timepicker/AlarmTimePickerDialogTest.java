/*
 * Opens AlarmTimePickerDialog through the host's dialog manager and checks the results in
 * AlarmStore. With id -1 and a time of 7:30, confirming stores one alarm that rings and is
 * enabled. Reopening with that alarm's id edits it: after it is disabled, switching ringing off
 * and confirming leaves it not ringing but enabled again.
 */
package com.vallenix.android.uni.ui.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckedTextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.AlarmStore;

@RunWith(RobolectricTestRunner.class)
public class AlarmTimePickerDialogTest {

    public static class Host extends FbActivity {
    }

    /**
     * showDialog returns the fragment, but its dialog exists only after the looper runs the show,
     * so the helper idles before calling getDialog.
     */
    private static Dialog show(FbActivity activity, android.os.Bundle args) {
        AlarmTimePickerDialog fragment = activity.getDialogManager().showDialog(AlarmTimePickerDialog.class, args);
        ShadowLooper.idleMainLooper();
        return fragment.getDialog();
    }

    @Test
    public void addsANewReminderAndEditsIt() {
        FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        // Id -1 makes this an add, as the single stored alarm afterwards shows; 7 and 30 preset
        // the hour and minute pickers.
        Dialog dialog = show(activity, AlarmTimePickerDialog.newArguments(-1, false, 7, 30, true));
        assertEquals(7, ((NumberPicker) dialog.findViewById(R.id.picker_hour)).getValue());
        assertEquals(30, ((NumberPicker) dialog.findViewById(R.id.picker_minute)).getValue());
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        List<AlarmInfo> alarms = AlarmStore.getInstance().getAlarms();
        assertEquals(1, alarms.size());
        assertEquals(7, alarms.get(0).getHour());
        assertTrue(alarms.get(0).isRing() && alarms.get(0).isEnable());

        // Editing a reminder that is off turns it on, here with vibration only.
        int id = alarms.get(0).getId();
        // Disabling the alarm first is what makes the later isEnable check meaningful, since the
        // edit must switch it back on.
        AlarmStore.getInstance().setAlarmEnabled(id, false);
        // The dialog is reopened for the stored id with the same time, and btn_ring is then
        // clicked once, turning off the ringing it was stored with.
        dialog = show(activity, AlarmTimePickerDialog.newArguments(id, false, 7, 30, true));
        ((CheckedTextView) dialog.findViewById(R.id.btn_ring)).performClick();
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        // The store is read with no idle after the click, so this test needs the confirm to save
        // straight away.
        AlarmInfo edited = AlarmStore.getInstance().getAlarms().get(0);
        assertFalse(edited.isRing());
        assertTrue(edited.isEnable());
    }
}
