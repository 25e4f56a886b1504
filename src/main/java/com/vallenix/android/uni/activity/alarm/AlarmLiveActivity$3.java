package com.vallenix.android.uni.activity.alarm;

import android.os.Handler;
import android.os.Message;

final class AlarmLiveActivity$3 extends Handler {
	private AlarmLiveActivity owner;

	AlarmLiveActivity$3(AlarmLiveActivity own) {
		this.owner = own;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Only the clock code triggers a refresh; other messages pass through untouched.
		if (msg.what == owner.messageWhat) {
			owner.refreshClock();
		}
	}
}
