/*
 * Covers the study statistics screens, with each test starting its own backend and logging in as a
 * tourist on a worker thread. The challenge start screen joins a challenge with a gift and its
 * detail shows a 14-day cycle. The check screen signs in once for the day, and the record screen
 * shows an empty day. Waiting uses the study room test's waitFor, which runs the main looper while
 * it polls, and the finally block always shuts the backend down.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics;

import static com.vallenix.android.module.zhaojiao.zjstudyroom.StudyRoomScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.detail.StudyChallengeDetailActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.StudyChallengeStartActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.ui.StudyCheckActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.ui.StudyRecordActivity;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import unnamed.Router;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class StudyStatisticsScreensTest {

    @Test
    public void choosingAGiftJoinsTheChallengeAndItsDetailShowsTheCycle() throws Exception {
        // Started inside the test and stopped in finally, so a failed assertion still shuts it
        // down.
        Backend backend = new Backend();
        backend.start();
        try {
            // get() blocks until the login has finished, so screens open with a session.
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            StudyChallengeStartActivity activity = Robolectric.buildActivity(StudyChallengeStartActivity.class).setup().get();
            waitFor(() -> activity.activityInfo != null);
            assertEquals("连续打卡14天", activity.binding.taskName2View.getText().toString());

            // Nothing chosen: no request.
            activity.binding.startView.performClick();
            assertEquals(-1, activity.selectedIndex);

            // Choosing the second task selects its gift; start then joins and finishes the screen.
            activity.binding.task2View.performClick();
            activity.binding.startView.performClick();
            waitFor(activity::isFinishing);

            // Joined: the detail shows the 14-day cycle from today, not yet checked in.
            StudyChallengeDetailActivity detail = Robolectric.buildActivity(StudyChallengeDetailActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            waitFor(() -> detail.activityInfo != null);
            // The joined challenge reports status 1 and gift 72.
            assertEquals(1, detail.activityInfo.status);
            assertEquals(72, detail.activityInfo.gift.id);
            assertEquals("14天", detail.binding.challengeTotalDayView.getText().toString());
            assertEquals("打卡", detail.binding.checkStatusView.getText().toString());
            // The calendar pages through more than 12 months.
            assertTrue(detail.binding.calendarView.getMonthViewPager().getAdapter().getCount() > 12);

            // Under the day's 30 study minutes a check-in is refused on the spot.
            detail.binding.checkStatusView.performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertFalse(detail.isTodayChecked());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void theCheckScreenSignsInOnceADay() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            // A plain activity only hosts the launch call, whose started intent builds the check
            // screen.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            StudyCheckActivity.launch(host);
            StudyCheckActivity check = Robolectric.buildActivity(StudyCheckActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            waitFor(() -> check.signInfo != null);
            // Before sign-in the count is 0 and the button is enabled.
            assertEquals("0", check.binding.signDays.getText().toString());
            assertTrue(check.binding.signConfirm.isEnabled());

            check.binding.signConfirm.performClick();
            // The sign-in flag flips once the request returns; the count becomes 1 and the button
            // is disabled for the day.
            waitFor(() -> check.signInfo.signToday);
            assertEquals("1", check.binding.signDays.getText().toString());
            assertEquals("再签到4天得奖励", check.binding.countDown.getText().toString());
            assertFalse(check.binding.signConfirm.isEnabled());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void theRecordScreenShowsTheDaysStudyFromTheStudyRooms() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // The route opens the record screen from the host, and the started intent is built
            // here.
            Router.getInstance().open(host, "/zj/studyrecord");
            StudyRecordActivity record = Robolectric.buildActivity(StudyRecordActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            // The view model's statistics value is null until the load completes.
            waitFor(() -> record.viewModel.statistics.getValue() != null);
            // No study room time yet: no slices, the empty chart shows, and nothing is studied.
            assertEquals(View.VISIBLE, record.binding.pieEmptyIcon.getVisibility());
            assertEquals("相伴0天", record.binding.totalStudyDays.getText().toString());
            assertEquals("0", record.binding.todayStudyMinute.getText().toString());
            assertEquals("已连续签到0天", record.binding.signInfo.getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
