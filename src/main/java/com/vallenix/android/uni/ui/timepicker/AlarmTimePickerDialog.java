/*
 * Shows an hour and minute picker and a ring toggle for creating or editing one alarm, then writes
 * the result to AlarmStore. Callers build the arguments with newArguments. setupDialog reads them
 * back into fields and fills the widgets. saveAlarm compares the widget values against those
 * fields. An alarm id of -1 adds a new alarm; any other id edits the stored alarm with that id.
 */
package com.vallenix.android.uni.ui.timepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.uni.fragment.base.BaseCommonDialogFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.AlarmStore;
import unnamed.EventLogger;
import unnamed.PauseEvent;

public class AlarmTimePickerDialog extends BaseCommonDialogFragment {
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    CheckedTextView ringButton;
    private int alarmId;
    private boolean alarmEnable;
    private int alarmHour;
    private int alarmMinute;
    private boolean alarmRing;

    @Override
	protected final int getLayoutId() {
		return R.layout.view_time_picker_dialog;
    }

    /**
     * Keys here must match those read in setupDialog; an alarmId of -1 makes saveAlarm add an
     * alarm instead of editing one.
     */
    public static Bundle newArguments(int alarmId, boolean alarmEnable, int alarmHour, int alarmMinute, boolean alarmRing) {
        Bundle args = new Bundle();
        args.putInt("alarm_id", alarmId);
        args.putBoolean("alarm_enable", alarmEnable);
        args.putInt("alarm_hour", alarmHour);
        args.putInt("alarm_minute", alarmMinute);
        args.putBoolean("alarm_ring", alarmRing);
        return args;
    }
    
    @Override
	protected final void setupDialog(Dialog dialog) {
        Bundle args = getArguments();
        alarmId = args.getInt("alarm_id");
        alarmEnable = args.getBoolean("alarm_enable");
        alarmHour = args.getInt("alarm_hour");
        alarmMinute = args.getInt("alarm_minute");
        alarmRing = args.getBoolean("alarm_ring");

        hourPicker = (NumberPicker) dialog.findViewById(R.id.picker_hour);
        minutePicker = (NumberPicker) dialog.findViewById(R.id.picker_minute);
        ringButton = (CheckedTextView) dialog.findViewById(R.id.btn_ring);

        // The second argument is the wrap-around maximum, so hours cycle through 0 to 23 and
        // minutes through 0 to 59.
        hourPicker.setValue(alarmHour, 23);
        minutePicker.setValue(alarmMinute, 59);
        ringButton.setChecked(alarmRing);

        // The listener flips the checked state itself on each click, and saveAlarm reads it back
        // with isChecked.
        ringButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ringButton.setChecked(!ringButton.isChecked());
			}
		});
    }

	@Override
	protected final void saveAlarm() {
		super.saveAlarm();
		// The event is created before the store changes but posted only at the end, so the early
		// return for an unchanged, enabled alarm never posts it.
		PauseEvent pauseEvent = new PauseEvent(this);
		int hour = hourPicker.getValue();
		int minute = minutePicker.getValue();
		boolean ring = ringButton.isChecked();

		if (alarmId == -1) {
			EventLogger.getInstance().logEvent("答题提醒设置页", "增加闹钟");
			EventLogger.getInstance().logEvent("答题提醒设置页", ring ? "闹铃" : "震动");
			EventLogger.getInstance().logEvent("设置闹钟时间", String.format("%02d:%02d", hour, minute));
			// 新增
			AlarmStore.getInstance().addAlarm(0, 0, 0, hour, minute, 0, ring, 1, 1, "");
		} else { // 修改
			// 如果闹钟没有改变并且闹钟是开的，不做处理
			if (hour == alarmHour && minute == alarmMinute && ring == alarmRing && alarmEnable)
				return;
			EventLogger.getInstance().logEvent("答题提醒设置页", "修改闹钟");
			EventLogger.getInstance().logEvent("答题提醒设置页", ring ? "闹铃" : "震动");
			EventLogger.getInstance().logEvent("设置闹钟时间", String.format("%02d:%02d", hour, minute));
			// The matching entry is changed inside the loaded list and the whole list is saved; if
			// no alarm has this id nothing is saved, but the event is still posted.
			AlarmStore alarmStore = AlarmStore.getInstance();
			int id = alarmId;
			List<AlarmInfo> alarms = alarmStore.getAlarms();
            AlarmInfo info = AlarmStore.findAlarm(alarms, id);
            if (info != null) {
                info.setHour(hour);
                info.setMinute(minute);
                info.setRing(ring);
                alarmStore.saveAlarms(alarms);
                // Saving an edit also turns the alarm on, which is why an unchanged but disabled
                // alarm is not skipped above.
                alarmStore.setAlarmEnabled(id, true);
            }
		}
		AlarmEventBus.post(pauseEvent);
	}
}
