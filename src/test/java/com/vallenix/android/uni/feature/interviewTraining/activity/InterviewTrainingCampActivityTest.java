/*
 * Tests the interview camp screen's live-session dialog. The screen is started with a MyInterview
 * fetched from a local Backend after a tourist login on a worker thread. Each test owns its
 * Backend and shuts it down in finally, even if an assertion fails. In the first case the user has
 * not joined, so the dialog offers to enrol and shows the places left. In the second the user
 * joined session 1201 first, so the dialog goes straight in and hides the count. The static
 * waitUntil is also imported by WeeklyIntenviewEnrollActivityTest.
 */
package com.vallenix.android.uni.feature.interviewTraining.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.vallenix.android.uni.feature.interviewTraining.data.MyInterview;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import com.vallenix.android.uni.feature.interviewTraining.api.InterviewTrainingAttendApi;

import unnamed.MyInterviewApi;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class InterviewTrainingCampActivityTest {

    /**
     * Package-visible so a sibling test can reuse it. It polls up to 100 times, 50 ms apart,
     * drains the main looper each time and returns on timeout without failing.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void takesPartInTodaysLive() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Login and fetch share one task, so the interview is read under the session just
            // created.
            MyInterview mine = (MyInterview) Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                return new MyInterviewApi().get();
            }).get();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewTrainingCampActivity.class)
                    .putExtra("interview.mine", mine);
            InterviewTrainingCampActivity activity = Robolectric.buildActivity(InterviewTrainingCampActivity.class, intent).setup().get();
            // The count starts at zero for the seeded session.
            assertEquals("已有0人报名", ((TextView) activity.findViewById(R.id.interview_training_enrolled_number)).getText().toString());

            // Today's session has one participant's place left: the live dialog offers to take it.
            activity.findViewById(R.id.func_current_live).performClick();
            // The dialog can exist before its content loads, so the wait also needs the action
            // button to be present.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.action_button) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("报名练习", ((TextView) dialog.findViewById(R.id.action_button)).getText().toString());
            assertEquals("还剩1个名额", ((TextView) dialog.findViewById(R.id.current_practising_left_number)).getText().toString());
            // Enrolling goes through the backend; the toast naming room 1201 shows that the join
            // succeeded.
            dialog.findViewById(R.id.action_button).performClick();
            waitUntil(() -> "进入直播间 1201".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("进入直播间 1201", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void letsOneWhoTakesPartStraightIn() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            MyInterview mine = (MyInterview) Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                // Joins session 1201 before the interview is fetched, so the fetched MyInterview
                // already reflects it.
                new InterviewTrainingAttendApi(1201, 1).get();
                return new MyInterviewApi().get();
            }).get();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewTrainingCampActivity.class)
                    .putExtra("interview.mine", mine);
            InterviewTrainingCampActivity activity = Robolectric.buildActivity(InterviewTrainingCampActivity.class, intent).setup().get();
            assertEquals("已有0人报名", ((TextView) activity.findViewById(R.id.interview_training_enrolled_number)).getText().toString());
            activity.findViewById(R.id.func_current_live).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.action_button) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("进入直播间", ((TextView) dialog.findViewById(R.id.action_button)).getText().toString());
            // Once the user has joined, the places-left line is hidden.
            assertEquals(View.GONE, dialog.findViewById(R.id.current_practising_left_number).getVisibility());
            dialog.findViewById(R.id.action_button).performClick();
            // A single drain is expected to be enough here, unlike the enrol path above, which
            // polls.
            ShadowLooper.idleMainLooper();
            assertEquals("进入直播间 1201", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.shutdown();
        }
    }
}
