package com.vallenix.android.uni.activity.alarm;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.vallenix.android.uni.activity.base.BaseActivity;

import unnamed.ActivityNavigator2;
import unnamed.AlarmStore;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.LocalBroadcastHelper;

/**
 * Action button: stops the alarm, closes this screen, opens the app's launch activity and
 * broadcasts the click.
 */
final class AlarmLiveActivity$2 implements View.OnClickListener {
	private AlarmLiveActivity activity;

	AlarmLiveActivity$2(final AlarmLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		EventLogger.getInstance().logEvent("答题提醒页", "开始做题");
		final AlarmStore scheduler = AlarmStore.getInstance();
		// Released before the try block, so ringing stops even if launching fails.
		scheduler.release();
		this.activity.finish();
		try {
			final PackageManager pkg = this.activity.getPackageManager();
			if (pkg == null) {
				return;
			}
			final BaseActivity baseActivity = this.activity;
			final Intent i = pkg.getLaunchIntentForPackage(this.activity.getPackageName());
			// Without a launch intent nothing is opened, but the broadcast is still sent.
			if (i != null) {
				ActivityNavigator2.launch(baseActivity, i, true);
			}
			final Intent i2 = new Intent();
			i2.setAction("alarm_action_btn_click");
			LocalBroadcastHelper.getInstance(baseActivity).sendBroadcast(i2);
		} catch (Exception e) {
			// Any failure while launching or broadcasting goes here instead of escaping the click.
			AppUtils.handleException(this.activity, e);
		}
	}
}
