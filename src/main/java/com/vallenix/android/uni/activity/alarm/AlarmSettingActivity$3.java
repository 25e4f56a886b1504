package com.vallenix.android.uni.activity.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import unnamed.EventLogger;

final class AlarmSettingActivity$3 implements AdapterView.OnItemLongClickListener {
	private AlarmSettingActivity activity;

	AlarmSettingActivity$3(AlarmSettingActivity num) {
		this.activity = num;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		EventLogger.getInstance().logEvent("答题提醒设置页", "删除闹钟");
		final Bundle bundle = new Bundle();
		// The id travels in the dialog's arguments and is removed when the delete button broadcast
		// arrives.
		bundle.putInt("alarm_id", activity.alarms.get(position).getId());
		activity.dialogManager.showDialog(AlarmSettingActivity$AlarmDeleteWarningDialog.class, bundle);
		// Returning true consumes the long press, so the item click does not also fire.
		return true;
	}
}
