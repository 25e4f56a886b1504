package com.vallenix.android.uni.activity.alarm;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.uni.ui.timepicker.AlarmTimePickerDialog;
import com.umeng.analytics.MobclickAgent;

final class AlarmSettingActivity$1 implements View.OnClickListener {
	private AlarmSettingActivity activity;

	AlarmSettingActivity$1(AlarmSettingActivity num) {
		this.activity = num;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.getBaseContext(), "fb_my_add_daliy_remind");
		// 弹出添加对话框
		int[] ht = AlarmInfo.getCurrTime();
		// -1 stands in place of a stored alarm's id; the picker starts at the current time,
		// enabled and ringing.
		Bundle args = AlarmTimePickerDialog.newArguments(-1, true, ht[0], ht[1], true);
		activity.dialogManager.showDialog(AlarmTimePickerDialog.class, args);
	}
}
