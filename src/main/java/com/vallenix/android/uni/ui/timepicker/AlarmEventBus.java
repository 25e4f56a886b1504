package com.vallenix.android.uni.ui.timepicker;

import unnamed.BroadcastHelper;
import unnamed.PauseEvent;

/**
 * Tells the alarm screens that a reminder changed, as a local broadcast of the dialog's event.
 */
public class AlarmEventBus {

    public static void post(PauseEvent event) {
        BroadcastHelper.send(event.getIntent());
    }
}
