/*
 * Signs a tourist in against a local Backend and opens the weekly enrolment screen for weekly
 * interview 12. Once the enrolled count appears, it opens the time chooser, picks a session from
 * the first row and expects selection 1202. It then enrols and checks that the button and the
 * count update. The wait helper is borrowed from InterviewTrainingCampActivityTest.
 */
package com.vallenix.android.uni.feature.interviewTraining.activity;

import static com.vallenix.android.uni.feature.interviewTraining.activity.InterviewTrainingCampActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class WeeklyIntenviewEnrollActivityTest {

    @Test
    public void enrolsInAChosenSession() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklyIntenviewEnrollActivity.class)
                    .putExtra("interview.weekly.id", 12);
            WeeklyIntenviewEnrollActivity activity = Robolectric.buildActivity(WeeklyIntenviewEnrollActivity.class, intent).setup().get();
            TextView enrolled = activity.findViewById(R.id.enrolled_number);
            // The count stays hidden until the backend data arrives.
            waitUntil(() -> enrolled.getVisibility() == View.VISIBLE);
            assertEquals("已有0人报名", enrolled.getText().toString());

            // The 10:00 row holds Tuesday's and Thursday's sessions: Tuesday's is picked.
            activity.findViewById(R.id.choose_time_bar).performClick();
            ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.live_info_container)).getChildAt(0);
            row.getChildAt(1).performClick();
            // The selection is set asynchronously, so the test waits for it before reading its id.
            waitUntil(() -> activity.selection != null);
            assertEquals(1202, activity.selection.id);
            TextView button = activity.findViewById(R.id.enroll_btn);
            button.performClick();
            // After a successful enrolment the button text changes, and the count goes from 0 to
            // 1.
            waitUntil(() -> "报名成功".equals(button.getText().toString()));
            assertEquals("报名成功", button.getText().toString());
            assertEquals("已有1人报名", enrolled.getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
