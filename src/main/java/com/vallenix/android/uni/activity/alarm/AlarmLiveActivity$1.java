package com.vallenix.android.uni.activity.alarm;

import android.view.View;

import unnamed.AlarmStore;
import unnamed.EventLogger;

/**
 * The "know" button: the ringing stops and this screen closes; the lecture is not opened.
 */
final class AlarmLiveActivity$1 implements View.OnClickListener {
	private AlarmLiveActivity activity;

	AlarmLiveActivity$1(final AlarmLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		EventLogger.getInstance().logEvent("直播提醒页", "知道了");
		AlarmStore.getInstance().release();
		this.activity.finish();
	}
}
