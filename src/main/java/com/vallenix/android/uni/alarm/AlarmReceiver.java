/*
 * Handles alarm broadcasts: a fire action, the boot-completed action, and any other action, which
 * is only logged. On a fire action it looks up the stored alarm by the "alarm_id" extra, resolves
 * and clears any snooze time, and saves the alarm list. It then rings or vibrates, posts a
 * notification, and opens an alert screen. A type 3 alarm can also open the notify screen. Whether
 * the alert plays in full depends on the keyguard and on the activity currently held by
 * ActivityHolder.
 */
package com.vallenix.android.uni.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.activity.alarm.AlarmAlertActivity;
import com.vallenix.android.uni.activity.mokao.MkdsQuestionActivity;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.uni.feature.mkds.activity.MkdsNotifyActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.base.VideoActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.AlarmManagerHelper;
import unnamed.AlarmRequestCodes;
import unnamed.AlarmRinger;
import unnamed.AppUtils;
import unnamed.CurrentCourseSetHolder;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing extra reads as 0, which findAlarm then looks up like any other id.
        int id = intent.getIntExtra("alarm_id", 0);
        if (action == null) {
            AppUtils.log(this, "No Action: %d", id);
            return;
        } else if (action.equals("com.vallenix.android.uni.alarm.Fire")) {
            final AlarmManagerHelper helper = AlarmManagerHelper.getInstance();
            final List<AlarmInfo> alarms = helper.getAlarms();
            // An id of -1 fires nothing; it only saves the current alarm list again.
            if (id == -1) {
                helper.saveAlarms(alarms);
            } else {
                final AlarmInfo alarm = AlarmManagerHelper.findAlarm(alarms, id);
                // An id with no matching alarm ends the broadcast silently.
                if (alarm != null) {
                    int realHour = alarm.getHour();
                    int realMin = alarm.getMinute();
                    // update snooze state
                    if (alarm.isSnooze()) {
                        // A snoozed alarm passes its snooze time, not its set time, to the intents
                        // built below. The snooze is cleared and persisted first, so the alarm's
                        // next firing uses its regular hour and minute.
                        realHour = alarm.getSnoozeHour();
                        realMin = alarm.getSnoozeMinute();
                        alarm.clearSnooze();
                        helper.persistSnoozeState(alarms);
                    }
                    // Runs for every alarm that is found, whether it was snoozed or not.
                    helper.saveAlarms(alarms);

                    // close system dialogs
                    Intent close = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    helper.context.sendBroadcast(close);

                    // determine whether the alarm alert shoud be presented
                    boolean isNotificaionOnly = false;
                    // Notification-only mode applies when the screen is not locked and the user is
                    // in one of the app's activities other than the alert itself. In that mode
                    // there is no ringing, no alert screen, and the notification vibrates instead.
                    if (!AlarmManagerHelper.keyguardManager.inKeyguardRestrictedInputMode()
                            && ActivityHolder.getInstance().hasCurrentActivity()
                            && !(ActivityHolder.getInstance().currentActivity instanceof AlarmAlertActivity)) {
                        isNotificaionOnly = true;
                    }
                    // The request code is passed only to the type 1 intents built below.
                    AlarmRequestCodes.reset();
                    final int requestCode = AlarmRequestCodes.nextRequestCode();
                    // ring the user
                    int notificationDefaults = Notification.DEFAULT_LIGHTS;
                    if (isNotificaionOnly) {
                        notificationDefaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
                    } else {
                        if (!alarm.isRing()) {
                            // The first entry is the delay and the rest alternate on and off. So
                            // 81 entries of 500 ms give 40 buzzes over 40.5 seconds.
                            final long[] pattern = new long[81];
                            Arrays.fill(pattern, 500L);
                            // A repeat index of -1 plays the pattern once.
                            helper.vibrator.vibrate(pattern, -1);
                        } else {
                            AlarmRinger.getInstance().play();
                        }
                    }

                    // alarm notification
                    Notification alarmNotify = null;
                    // Types other than 1 and 2, type 3 included, leave alarmNotify null, so no
                    // notification is posted for them.
                    switch (alarm.getType()) {
                        case 1:
                            final String title1 = helper.context.getResources().getString(R.string.title_alarm_notification);
                            final String content1 = helper.context.getResources().getString(R.string.content_alarm_notification);
                            final Intent ringIntent = helper.buildNotificationIntent(alarm.getId(), 0, realHour, realMin, requestCode);
                            // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent with
                            // request code 0, so the notification carries this firing's extras.
                            final PendingIntent pendingIntent = PendingIntent.getActivity(helper.context, 0, ringIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            alarmNotify = helper.buildNotification(title1, content1 , pendingIntent, true, notificationDefaults);
                            break;
                        case 2:
                            final String title2 = helper.context.getResources().getString(R.string.alarm_notification_title_live);
                            final String content2 = helper.context.getResources().getString(R.string.alarm_notification_content_live);
                            final Intent liveIntent = helper.buildLiveIntent(alarm.getId(), 0, realHour, realMin);
                            final PendingIntent pendingIntent2 = PendingIntent.getActivity(helper.context, 0, liveIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            alarmNotify = helper.buildNotification(title2, content2 , pendingIntent2, true, notificationDefaults);
                            break;
                    }

                    if (alarmNotify != null) {
                        // The fixed id makes each alarm notification replace the previous one.
                        AlarmManagerHelper.notificationManager.notify(AlarmManagerHelper.NOTIFICATION_ID, alarmNotify);
                    }

                    // alarm alert
                    if (!isNotificaionOnly) {
                        Intent intent2 = null;
                        switch (alarm.getType()) {
                            case 1:
                                intent2 = helper.buildRingIntent(alarm.getId(), 0, realHour, realMin, requestCode);
                                break;
                            case 2:
                                intent2 = helper.buildLiveIntent(alarm.getId(), 0, realHour, realMin);
                                break;
                        }
                        if (intent2 != null) {
                            // A receiver's context is not an activity, so starting an activity
                            // from it needs NEW_TASK.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityNavigator.navigateTo(helper.context, intent2);
                        }
                    }

                    // This check runs in both modes, after any ringing above.
                    if (alarm.getType() == 3) {
                        FbActivity recentActivity = ActivityHolder.getInstance().currentActivity;
                        // Nothing opens when the alarm's extra info differs from the current
                        // course set id, or when the user is already in MkdsQuestionActivity.
                        if (!CurrentCourseSetHolder.getInstance().getCourseSetId().equals(alarm.getExtraInfo())
                                || recentActivity instanceof MkdsQuestionActivity) {
                            return;
                        }
                        // With no current activity, or any other activity, the label stays
                        // "normal".
                        String from = "normal";
                        if (recentActivity instanceof QuestionActivity) {
                            from = "video";
                        } else if (recentActivity instanceof VideoActivity) {
                            from = "practice";
                        }
                        Intent intent2 = new Intent(helper.context, MkdsNotifyActivity.class);
                        intent2.putExtra("from", from);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityNavigator.navigateTo(helper.context, intent2);
                    }
                }
            }

        } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            final AlarmManagerHelper alarmManagerHelper = AlarmManagerHelper.getInstance();
            // Alarms are restored after a reboot.
            alarmManagerHelper.restoreAlarms();
        } else {
            AppUtils.log(this, "Other Action: %s/%d", action, id);
        }
    }
}
