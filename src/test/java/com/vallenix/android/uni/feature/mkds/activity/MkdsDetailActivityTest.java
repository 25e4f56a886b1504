/*
 * Tests the mock exam detail page against the backend and course state that HomeActivityTest's
 * sign-in and home opening set up before each test. open builds the page and waits for its main
 * container. The tests cover enrolment and the count, the reminder alarm being set 5 minutes
 * before the start, firing and then being switched off, and sharing through the share dialog to a
 * chosen app. The wait here allows 400 tries, about 20 s.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.uni.alarm.AlarmReceiver;
import com.vallenix.android.uni.fragment.dialog.ShareDialogFragment;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.AlarmNotifier;

@RunWith(RobolectricTestRunner.class)
public class MkdsDetailActivityTest {

    /**
     * 400 tries × 50 ms gives about 20 s, four times the limit of the other tests' helpers.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private Backend backend;

    /** Signed in, the home opened (it loads the course state the exam's page reads). */
    @Before
    public void signIn() throws Exception {
        // signIn returns the server, so stop can hand it to signOut.
        backend = HomeActivityTest.signIn();
        HomeActivityTest.open();
        // Opening the detail page before the course is known would leave it without the state it
        // reads.
        HomeActivityTest.waitFor(() -> CourseManager.getInstance().getCourse() != null);
    }

    @After
    public void stop() throws Exception {
        HomeActivityTest.signOut(backend);
    }

    /** The coming exam's page, once loaded. */
    private static MkdsDetailActivity open() throws InterruptedException {
        MkdsDetailActivity activity = Robolectric.buildActivity(MkdsDetailActivity.class).setup().get();
        // The container becomes visible only once the exam has loaded.
        waitUntil(() -> activity.findViewById(R.id.main_container).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void enrolsInTheComingExam() throws Exception {
        MkdsDetailActivity activity = open();
        assertEquals("小学语文", ((TextView) activity.findViewById(R.id.mkds_detail_title)).getText().toString());
        TextView count = activity.findViewById(R.id.mkds_enroll_number);
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("已有0人报名", count.getText().toString());

        // The exam starts in a week: enrolling is open.
        activity.findViewById(R.id.mkds_action_enroll).performClick();
        // Once enrolled, the enrol button is taken out of the layout, so findViewById returns
        // null.
        waitUntil(() -> activity.findViewById(R.id.mkds_action_enroll) == null);
        assertEquals(null, activity.findViewById(R.id.mkds_action_enroll));
        TextView after = activity.findViewById(R.id.mkds_enroll_number);
        waitUntil(() -> "已有1人报名".equals(after.getText().toString()));
        assertEquals("已有1人报名", after.getText().toString());
    }

    @Test
    public void theReminderOfTheEnrolledExamOpensTheNoticeWhenItFiresAndOnceOffNothing() throws Exception {
        MkdsDetailActivity activity = open();
        // The reminder is on (the default): enrolling sets it for 5 minutes before the start.
        activity.findViewById(R.id.mkds_action_enroll).performClick();
        waitUntil(() -> activity.findViewById(R.id.mkds_action_enroll) == null);
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
        // 300000 ms is 5 minutes: for a start at 10:00 the trigger is 9:55.
        assertEquals(activity.mkdsInfo.getStartTime() - 300000L, reminder.getTriggerAtMs());
        // Fires the scheduled PendingIntent; the drain then lets the receiver start the notice
        // screen.
        alarms.fireAlarm(reminder);
        ShadowLooper.idleMainLooper();
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(MkdsNotifyActivity.class.getName(), notice.getComponent().getClassName());
        MkdsNotifyActivity shown = Robolectric.buildActivity(MkdsNotifyActivity.class, notice).setup().get();
        // The notice fills its title after loading.
        waitUntil(() -> shown.titleView.getVisibility() == View.VISIBLE);
        assertEquals("小学语文", shown.titleView.getText().toString());

        // Turned off, the reminder is gone: a fire of it opens nothing.
        activity.findViewById(R.id.mkds_detail_notify).performClick();
        // The tap cancels the alarm, so none is left scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
        // A fire for alarm 3 delivered straight to the receiver must start no activity now that
        // the reminder is off.
        new AlarmReceiver().onReceive(app, new Intent(AlarmNotifier.ACTION_FIRE).putExtra("alarm_id", 3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sharesTheExamInviteToTheAppPickedInTheShareDialog() throws Exception {
        MkdsDetailActivity activity = open();
        for (String app : new String[]{"com.sina.weibo", "com.tencent.mm"}) {
            ComponentName target = new ComponentName(app, app + ".ShareImgUI");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(target);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(target,
                    new IntentFilter(Intent.ACTION_SEND, "image/*"));
        }
        activity.titleBar.getRightButton().performClick();
        // Lets the fragment transaction that shows the share dialog commit.
        ShadowLooper.idleMainLooper();
        ShareDialogFragment share = (ShareDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ShareDialogFragment.class.getName());
        // WeChat first, as the dialog orders its apps; a tap on it shares the invite to a chat.
        ViewGroup row = (ViewGroup) ((ViewGroup) share.getDialog().findViewById(R.id.container_activities)).getChildAt(0);
        // Each app cell carries its ResolveInfo as its tag.
        assertEquals("com.tencent.mm", ((ResolveInfo) row.getChildAt(0).getTag()).activityInfo.packageName);
        row.getChildAt(0).performClick();
        // The share is wrapped in a chooser, and the actual send intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("最新小学语文正在报名中"));
    }
}
