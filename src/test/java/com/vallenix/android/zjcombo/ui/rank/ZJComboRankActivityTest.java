/*
 * Checks the weekly combo ranking screen against the seed. It looks first at this week's list and
 * the user's own line, then at last week's after switching tabs. Each week is polled for
 * separately, through currentBeans and then lastBeans, and the test waits for lastBeans only after
 * tapping its tab.
 */
package com.vallenix.android.zjcombo.ui.rank;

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
public class ZJComboRankActivityTest {

    @Test
    public void ranksThisWeekAndLastWeekWithTheUsersOwnLine() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJComboRankActivity.class).putExtra("type", 1);
            ZJComboRankActivity activity = Robolectric.buildActivity(ZJComboRankActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.viewContent);
            // currentBeans stays null until this week's ranking has arrived, so the loop uses it
            // as the signal that loading has finished.
            for (int i = 0; i < 100 && activity.currentBeans == null; i++) {
                UserChallengeActivityTest.idle();
            }
            // This week three others played; the user did not, so is not ranked.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("未上榜", ((TextView) activity.findViewById(R.id.viewRankMine)).getText().toString());

            // The same list and mine-line views serve last week too, so the counts and texts
            // checked below replace this week's.
            activity.findViewById(R.id.viewWeekLast).performClick();
            for (int i = 0; i < 100 && activity.lastBeans == null; i++) {
                UserChallengeActivityTest.idle();
            }
            // Last week the user came second of two.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("2", ((TextView) activity.findViewById(R.id.viewRankMine)).getText().toString());
            // The score line shows the user's own seeded score for last week, next to the rank of
            // 2.
            assertEquals("27", ((TextView) activity.findViewById(R.id.viewScoreMine)).getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
