package com.vallenix.android.uni.activity.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.uni.ui.timepicker.AlarmTimePickerDialog;

final class AlarmSettingActivity$2 implements AdapterView.OnItemClickListener {
	private AlarmSettingActivity activity;

	AlarmSettingActivity$2(AlarmSettingActivity num) {
		this.activity = num;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.alarms directly, so that list must match the rows the adapter
		// shows.
		AlarmInfo alarm = activity.alarms.get(position);
		// The picker opens with the stored alarm's id and values, so editing starts from them.
		Bundle args = AlarmTimePickerDialog.newArguments(alarm.getId(), alarm.isEnable(), alarm.getHour(),
				alarm.getMinute(), alarm.isRing());
		activity.dialogManager.showDialog(AlarmTimePickerDialog.class, args);
	}
}
