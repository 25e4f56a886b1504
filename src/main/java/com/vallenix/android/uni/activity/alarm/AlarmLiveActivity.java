/*
 * Full-screen reminder shown when a live lecture is due: it wakes the screen, appears over the
 * lock screen and shows the current time, refreshed once a second. onCreate reads the alarm extras
 * and wires two buttons; onResume starts a self-rescheduling tick through ClockHandler, and
 * onPause cancels it. Both buttons release AlarmStore and finish the screen; the action button
 * then also brings up the app's launch intent and sends the local broadcast
 * "alarm_action_btn_click". onDestroy releases AlarmStore again and removes the alarm whose id was
 * read from the most recent intent.
 */
package com.vallenix.android.uni.activity.alarm;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.activity.base.NoBackActivity;
import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.zhaojiao.R;

import java.util.Random;

import unnamed.ActivityDelegate;
import unnamed.ActivityNavigator;
import unnamed.AlarmLiveDelegate;
import unnamed.AlarmStore;
import unnamed.AppUtils;
import unnamed.BaseDelegate;
import unnamed.EventLogger;
import unnamed.LocalBroadcastHelper;

/**
 * 直播开始时间到时的提醒界面
 */
public class AlarmLiveActivity extends NoBackActivity{
	/**
	 * Routes the base delegate hook to createDelegate, so this screen runs with an
	 * AlarmLiveDelegate instead of the default delegate.
	 */
	@Override
	public final BaseDelegate newActivityDelegate() {
		return createDelegate();
	}

	@Override
	public final ActivityDelegate createDelegate() {
        return new AlarmLiveDelegate(this);
    }
	
	@ViewId(R.id.view_time)
	private TextView timeView;
	@ViewId(R.id.view_soup)
	private TextView soupView;
	
	@ViewId(R.id.btn_snooze)
	private TextView snoozeBtn;
	@ViewId(R.id.btn_action)
	private TextView actionBtn;
	
	/**
	 * Replaced by every intent that reaches readAlarmExtras and is 0 when the extra is absent;
	 * onDestroy removes only the id held last.
	 */
	private int alarmId; 	//当前闹钟id
	
	/**
	 * A random message code, so ClockHandler reacts only to the ticks this screen posts;
	 * package-private because ClockHandler reads it.
	 */
	int messageWhat = new Random().nextInt();
	// 每秒刷新一次时钟
	private Handler handler = new ClockHandler(this);
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_alarm_alert;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras are read before the window and views are set up; a later alarm arriving while
		// this screen is open comes through onNewIntent instead.
		readAlarmExtras(getIntent());

		Window win = getWindow();
		// Lets the reminder wake the device and appear above the keyguard without the user
		// unlocking first.
		win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		
		soupView.setText(R.string.alarm_live_tip);
		
		snoozeBtn.setText(R.string.btn_know);
		actionBtn.setText(R.string.alarm_enter_live);
		
		snoozeBtn.setOnClickListener(new DismissClickListener(this));
		actionBtn.setOnClickListener(new ActionClickListener(this));
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A newer alarm reuses this instance, so its id replaces the previous one and ringing is
		// stopped at once.
		readAlarmExtras(intent);
		
		// 此时提前停止响铃
		AlarmStore scheduler = AlarmStore.getInstance();
		scheduler.stopRinging();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts the one-second loop; onPause removes pending ticks, so each resume begins a
		// single new chain.
		refreshClock();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removing the pending tick ends the loop while hidden; otherwise the handler would keep
		// updating the views and keep a reference to this activity.
		handler.removeMessages(messageWhat);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlarmStore scheduler = AlarmStore.getInstance();
		scheduler.release();
		scheduler.removeAlarm(alarmId);
	}

	private void readAlarmExtras(Intent intent) {
		alarmId = intent.getIntExtra("alarm_id", 0);
		int type = intent.getIntExtra("alert_type", 0);
		int hour = intent.getIntExtra("alarm_hour", 0);
		int minite = intent.getIntExtra("alarm_minute", 0);
	}

	/**
	 * Formats the hour and minute from AlarmInfo.getCurrTime with zero padding (9 and 5 give
	 * "09:05"), then posts the next tick 1000 ms later; ClockHandler calls back here, so the loop
	 * runs until onPause.
	 */
	final void refreshClock() {
		final int[] ht = AlarmInfo.getCurrTime();
		timeView.setText(String.format("%02d:%02d", ht[0], ht[1]));
		
		handler.sendMessageDelayed(handler.obtainMessage(messageWhat), 1000);
	}

	/**
	 * The "know" button: the ringing stops and this screen closes; the lecture is not opened.
	 */
	static final class DismissClickListener implements View.OnClickListener {
		private AlarmLiveActivity activity;

		DismissClickListener(final AlarmLiveActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View v) {
			EventLogger.getInstance().logEvent("直播提醒页", "知道了");
			// Only the ringing is released here; the stored alarm itself is removed later in
			// onDestroy.
			AlarmStore.getInstance().release();
			this.activity.finish();
		}
	}

	/**
	 * The "enter live" button: releases the ringing and closes this screen, then opens the app and
	 * tells listeners through a local broadcast.
	 */
	static final class ActionClickListener implements View.OnClickListener {
		private AlarmLiveActivity activity;

		ActionClickListener(final AlarmLiveActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View v) {
			EventLogger.getInstance().logEvent("答题提醒页", "开始做题");
			final AlarmStore scheduler = AlarmStore.getInstance();
			scheduler.release();
			this.activity.finish();
			try {
				final PackageManager pkg = this.activity.getPackageManager();
				// With no PackageManager it returns before the broadcast, so nothing further is
				// sent.
				if (pkg == null) {
					return;
				}
				final BaseActivity baseActivity = this.activity;
				final Intent i = pkg.getLaunchIntentForPackage(this.activity.getPackageName());
				// A null launch intent skips only the launch; the broadcast below is still sent.
				if (i != null) {
					ActivityNavigator.launch(baseActivity, i, true);
				}
				final Intent i2 = new Intent();
				i2.setAction("alarm_action_btn_click");
				LocalBroadcastHelper.getInstance(baseActivity).sendBroadcast(i2);
			} catch (Exception e) {
				// Any exception from the launch or the broadcast is handed to
				// AppUtils.handleException instead of propagating out of the click.
				AppUtils.handleException(this.activity, e);
			}
		}
	}

	/**
	 * Keeps a strong reference to the activity and handles only messages whose what equals the
	 * owner's messageWhat.
	 */
	static final class ClockHandler extends Handler {
		private AlarmLiveActivity owner;

		ClockHandler(AlarmLiveActivity own) {
			this.owner = own;
		}

		@Override
		public final void handleMessage(final Message msg) {
			super.handleMessage(msg);
			if (msg.what == owner.messageWhat) {
				owner.refreshClock();
			}
		}
	}
}
