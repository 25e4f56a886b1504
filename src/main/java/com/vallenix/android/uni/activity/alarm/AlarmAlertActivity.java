/*
 * Shows an alarm alert screen with a ticking clock, a "soup" text chosen by index, and two
 * buttons. loadIntentExtras reads the alarm id, alert type, hour, minute and soup index, both on
 * create and on each new intent. onResume fills the views from those values and starts a
 * once-per-second clock update through the handler; onPause stops it by removing the queued
 * message. The snooze button shifts the stored alarm by five, reschedules it and posts a
 * notification. The action button dismisses the alarm, launches the app's entry activity and sends
 * a local broadcast.
 */
package com.vallenix.android.uni.activity.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.activity.base.NoBackActivity;
import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.zhaojiao.R;

import java.util.List;
import java.util.Random;

import unnamed.ActivityNavigator;
import unnamed.ActivityPresenter;
import unnamed.AlarmRinger;
import unnamed.AlarmStore;
import unnamed.AppUtils;
import unnamed.DefaultActivityPresenter;
import unnamed.EventLogger;
import unnamed.LocalBroadcastHelper;
import unnamed.SoupHelper;
import unnamed.UiHelper;

public class AlarmAlertActivity extends NoBackActivity {
    @ViewId(R.id.btn_action)
    private TextView actionBtn;
    /**
     * Holds 0 when the intent has no alarm_id extra.
     */
    int alarmId;
    private int alarmHour;
    private int alarmMinute;
    @ViewId(R.id.btn_snooze)
    private TextView snoozeBtn;
    private int soupIndex;
    @ViewId(R.id.view_soup)
    private TextView soupView;
    @ViewId(R.id.view_time)
    private TextView timeView;

    @Override
    protected final UiHelper getUiHelper() {
        // Each call builds a new DefaultActivityPresenter through createPresenter.
        return createPresenter();
    }

    /**
     * 0 marks a regular alarm. Any other value, such as the 1 used by the snooze path, is treated
     * as a snoozed alert in onResume and in event logging.
     */
    private int alertType;
    /**
     * Random what-code for the clock tick. handleMessage ignores other codes, and onPause removes
     * only messages with this code.
     */
    int messageWhat = new Random().nextInt();
    private Handler handler = new Handler() {
        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == AlarmAlertActivity.this.messageWhat) {
                AlarmAlertActivity.this.updateTimeDisplay();
            }
        }
    };

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentExtras(intent);
        AlarmStore.getInstance().refreshAlert();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras must be loaded before onResume, which reads alertType, hour, minute and soup
        // index.
        loadIntentExtras(getIntent());
        // show when locked, turn the screen on and dismiss the keyguard
        getWindow().addFlags(6815744);
        this.snoozeBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                EventLogger.getInstance().logClick("答题提醒页", "5分钟后做题");
                AlarmStore controller = AlarmStore.getInstance();
                // The alarm list is reloaded and searched by id. If no alarm matches, nothing is
                // rescheduled, but the activity still finishes.
                int id = AlarmAlertActivity.this.alarmId;
                List<AlarmInfo> alarms = controller.loadAlarms();
                AlarmInfo info = AlarmStore.findAlarm(alarms, id);
                if (info != null) {
                    info.snooze(5);
                    // The same modified list is first scheduled and then saved.
                    controller.scheduleAlarms(alarms);
                    controller.saveAlarms(alarms);
                    SoupHelper.getInstance();
                    int soup = SoupHelper.randomSoupIndex();
                    // Alert type 1 marks the follow-up alert as a snooze, so onResume will show
                    // its time and disable the snooze button.
                    Intent intent = controller.buildAlertIntent(info.getId(), 1, info.getSnoozeHour(), info.getSnoozeMinute(), soup);
                    PendingIntent pendingIntent = PendingIntent.getActivity(controller.context, 0, intent, 268435456);
                    // The notification shows the snooze time zero-padded; for example, hour 7 and
                    // minute 5 give "07:05提醒答题".
                    Notification notification = controller.buildNotification(controller.context.getResources().getString(R.string.title_alarm_notification_snooze),
                            String.format("%02d:%02d提醒答题", Integer.valueOf(info.getSnoozeHour()),
                            Integer.valueOf(info.getSnoozeMinute())), pendingIntent, true, 6);
                    AlarmStore.notificationManager.notify(AlarmStore.notificationId, notification);
                    // Stopping the ringer and cancelling the pending alert happen only when the
                    // alarm was found.
                    AlarmRinger.getInstance().stop();
                    controller.pendingAlert.cancel();
                }
                AlarmAlertActivity.this.finish();
            }
        });
        this.actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
            	String eventPage = "\u7b54\u9898\u63d0\u9192\u9875";
                EventLogger.getInstance().logClick(eventPage, "开始做题");
                // The alarm is dismissed and this activity finished before the app is launched.
                AlarmStore.getInstance().dismissAlarm();
                AlarmAlertActivity.this.finish();
                try {
                    PackageManager packageManager = AlarmAlertActivity.this.getPackageManager();
                    if (packageManager != null) {
                        BaseActivity baseActivity = AlarmAlertActivity.this;
                        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(AlarmAlertActivity.this.getPackageName());
                        if (launchIntentForPackage != null) {
                            ActivityNavigator.launch(baseActivity, launchIntentForPackage, true);
                        }
                        // This broadcast is sent whenever a PackageManager exists, even if no
                        // launch intent was found.
                        Intent intent = new Intent();
                        intent.setAction("alarm_action_btn_click");
                        LocalBroadcastHelper.getInstance(AlarmAlertActivity.this).sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    // An exception from the launch or the broadcast is logged and goes no further.
                    AppUtils.logError(AlarmAlertActivity.this, e);
                }
            }
        });
    }

    private void loadIntentExtras(Intent intent) {
        String eventPage = "闹钟到点";
        // Missing extras default to 0, except the soup index, which defaults to -1.
        this.alarmId = intent.getIntExtra("alarm_id", 0);
        this.alertType = intent.getIntExtra("alert_type", 0);
        this.alarmHour = intent.getIntExtra("alarm_hour", 0);
        this.alarmMinute = intent.getIntExtra("alarm_minute", 0);
        this.soupIndex = intent.getIntExtra("alarm_soup", -1);
        // Without a from extra, the alarm-time event is logged. With one, the logged event names a
        // notification click, alarm or snooze, depending on alertType.
        if (intent.getStringExtra("from") == null) {
            EventLogger.getInstance().logEvent(eventPage);
            return;
        }
        String str = this.alertType == 0 ? "点击闹钟通知栏" : "点击小睡通知栏";
        EventLogger.getInstance().logEvent(str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTimeDisplay();
        // A regular alert offers the 5-minute snooze. A snoozed alert shows its next reminder
        // time, for example "07:05再次提醒" for hour 7, minute 5, and disables the button.
        if (this.alertType == 0) {
            this.snoozeBtn.setText(String.format("%d分钟后做题", Integer.valueOf(5)));
            this.snoozeBtn.setEnabled(true);
        } else {
            this.snoozeBtn.setText(String.format("%02d:%02d再次提醒", Integer.valueOf(this.alarmHour), Integer.valueOf(this.alarmMinute)));
            this.snoozeBtn.setEnabled(false);
        }
        TextView textView = this.soupView;
        SoupHelper.getInstance();
        textView.setText(SoupHelper.getSoup(this.soupIndex));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the queued tick stops the clock loop while paused; onResume restarts it.
        this.handler.removeMessages(this.messageWhat);
    }

    @Override
    protected final ActivityPresenter createPresenter() {
        return new DefaultActivityPresenter(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_alarm_alert;
    }

    final void updateTimeDisplay() {
        int[] currTime = AlarmInfo.getCurrTime();
        // The first two entries of getCurrTime are shown as zero-padded HH:MM.
        this.timeView.setText(String.format("%02d:%02d", Integer.valueOf(currTime[0]), Integer.valueOf(currTime[1])));
        // Each update queues the next one 1000 ms later, so the clock keeps ticking until onPause
        // removes the message.
        this.handler.sendMessageDelayed(this.handler.obtainMessage(this.messageWhat), 1000);
    }
}
