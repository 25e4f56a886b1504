/*
 * Opens ZJUserReportActivity for a course with a signed-in user who has no answers, against a
 * started Backend, and checks the screen's empty state: the score, the answered count and the
 * seven-day chart. The loop idles until both the report and the chart container are present, and
 * finally shuts the backend down.
 */
package com.vallenix.android.zjhome.zjreport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjhome.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZJUserReportActivityTest {

    @Test
    public void showsTheForecastAndTheLastSevenDays() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJUserReportActivity.class).putExtra("tiCourse", "jszpjyzh");
            ZJUserReportActivity activity = Robolectric.buildActivity(ZJUserReportActivity.class, intent).setup().get();
            View sevenDays = activity.findViewById(R.id.viewQuestionContainer);
            // Idles at most 100 times and stops only when the report is set and the seven-day
            // container is visible. Both are required, so neither one alone ends the wait.
            for (int i = 0; i < 100 && (activity.report == null || sevenDays.getVisibility() != View.VISIBLE); i++) {
                UserChallengeActivityTest.idle();
            }
            // No answers yet: no forecast (shown as 0), none answered, and seven empty days charted.
            assertEquals("0.0", ((TextView) activity.findViewById(R.id.score)).getText().toString());
            assertEquals("0", ((TextView) activity.findViewById(R.id.viewAnswerNum)).getText().toString());
            // The chart still gets one value per day when every day is empty.
            assertEquals(7, activity.viewQuestionCountChart.getValues().size());
        } finally {
            backend.shutdown();
        }
    }
}
