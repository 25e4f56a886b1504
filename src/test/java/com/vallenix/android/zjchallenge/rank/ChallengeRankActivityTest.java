/*
 * Opens ChallengeRankActivity for challenge 501 with yesterday's date, routed through Router and
 * served by a local Backend. It polls until activity.firstPage turns false and then reads the
 * check-in count, the check-in percentage, the first two nicknames and the leader's accuracy.
 */
package com.vallenix.android.zjchallenge.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class ChallengeRankActivityTest {

    @Test
    public void ranksTheDaysCheckInsByAccuracy() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // BASIC_ISO_DATE writes year, month and day as eight digits with no separators, the
            // form used in the route's date query.
            String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
            Router.getInstance().open(from, "/zjchallenge/rank/501?date=" + yesterday);
            ChallengeRankActivity activity = Robolectric.buildActivity(ChallengeRankActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            TextView first = activity.findViewById(R.id.viewNickNameF);
            // firstPage is the wait condition: the loop stops once it turns false or after 100
            // idles.
            for (int i = 0; i < 100 && activity.firstPage; i++) {
                UserChallengeActivityTest.idle();
            }
            // Four of the six members checked in on day 2; the best accuracy leads.
            assertEquals("4", ((TextView) activity.findViewById(R.id.viewTaskFinishNum)).getText().toString());
            // 4 of 6 is 66.7%, shown as 66%, so the figure is cut off, not rounded.
            assertEquals("66%", ((TextView) activity.findViewById(R.id.viewTaskFinishPercent)).getText().toString());
            assertEquals("学员2001", first.getText().toString());
            assertEquals("学员2004", ((TextView) activity.findViewById(R.id.viewNickNameS)).getText().toString());
            assertEquals("99%", ((TextView) activity.findViewById(R.id.viewStudyTimeF)).getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
