/*
 * Opens the combo report for the seeded exercise 9101, with the round's figures passed as intent
 * extras, and checks what the screen shows. The combo count is expected to match the extra. The
 * answer card arrives later, so the test polls until that list has rows.
 */
package com.vallenix.android.zjcombo.ui.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjcombo.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZJComboReportActivityTest {

    @Test
    public void showsTheRoundAndItsAnswerCard() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            // comboCount 3 is the figure expected in viewComboCount, and newRecord false is why
            // the record container is expected to be gone.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJComboReportActivity.class)
                    .putExtra("tiCourse", "jszpjyzh").putExtra("exerciseId", 9101L)
                    .putExtra("comboCount", 3).putExtra("rewardCount", 0).putExtra("newRecord", false);
            ZJComboReportActivity activity = Robolectric.buildActivity(ZJComboReportActivity.class, intent).setup().get();
            RecyclerView answers = activity.findViewById(R.id.viewAnswer);
            for (int i = 0; i < 100 && answers.getAdapter().getItemCount() == 0; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals("3", ((TextView) activity.findViewById(R.id.viewComboCount)).getText().toString());
            // The four rows are the seeded answers for exercise 9101.
            assertEquals(4, answers.getAdapter().getItemCount());
            assertEquals(android.view.View.GONE, activity.findViewById(R.id.viewRecordContainer).getVisibility());
        } finally {
            backend.shutdown();
        }
    }
}
