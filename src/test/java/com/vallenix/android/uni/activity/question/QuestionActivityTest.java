/*
 * Robolectric test of handing in a keypoint practice against a local backend. A tourist logs in on
 * a worker thread, ActivityNavigator builds the exercise intent from
 * ExerciseRequest.forKeypoint(20102, 3), and QuestionActivity is built from that intent. The test
 * answers the first of the three questions, hands in, accepts the prompt about unanswered
 * questions, and expects the report screen to open.
 */
package com.vallenix.android.uni.activity.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.ActivityNavigator;
import unnamed.ExerciseRequest;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Test
    public void handingInAKeypointPracticeOpensItsReport() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Only the tourist login runs here; this test saves nothing into UserSession.
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.toExercise(home, 201, ExerciseRequest.forKeypoint(20102, 3));
            QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ViewPager pager = activity.findViewById(R.id.view_pager);
            // The pager's adapter is set once the questions arrive, so this polls until then.
            for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
                idle();
            }
            assertEquals(3, pager.getAdapter().getCount());

            ((LinearLayout) pager.getChildAt(0).findViewById(R.id.container_options)).getChildAt(1).performClick();
            activity.findViewById(R.id.btn_submit).performClick();
            // One idle lets the submit click post its confirmation dialog before the dialog is
            // read.
            idle();
            // Two questions are left unanswered, so hand-in asks first.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent next = null;
            // Handing in waits on the backend, so this polls for the started report intent.
            for (int i = 0; i < 100 && next == null; i++) {
                idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }
}
