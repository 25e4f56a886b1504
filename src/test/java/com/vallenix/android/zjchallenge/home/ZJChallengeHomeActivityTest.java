/*
 * Runs ZJChallengeHomeActivity against a local Backend, signed in through
 * UserChallengeActivityTest.signIn, with a stored target config of exam direction 1 and school
 * section 1. The first test opens the page by its Router path and checks the joined pager, its dot
 * row, the title and the list open to join. The second test checks that the open list still holds
 * one page of 10 after a stop and restart. Each wait is a bounded idle() loop because responses
 * come in asynchronously, and the backend is shut down in finally.
 */
package com.vallenix.android.zjchallenge.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefUtils;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class ZJChallengeHomeActivityTest {

    @Test
    public void showsTheJoinedChallengesAndTheOnesOpenToJoin() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            UserTargetConfig target = new UserTargetConfig();
            target.examDirect = 1;
            target.schoolSection = 1;
            // The config is stored before the activity is built, so it is in place when the page
            // loads.
            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // Opening by route checks that the path resolves, and the intent it starts is then
            // used to build the page.
            Router.getInstance().open(from, "/zjChallenge/home");
            ZJChallengeHomeActivity activity = Robolectric.buildActivity(ZJChallengeHomeActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            ViewPager joined = activity.findViewById(R.id.viewTaskContainer);
            RecyclerView open = activity.findViewById(R.id.viewTaskList);
            // Polls at most 100 times until both adapters have items; if time runs out, the
            // asserts below report it.
            for (int i = 0; i < 100 && (joined.getAdapter().getCount() == 0 || open.getAdapter().getItemCount() == 0); i++) {
                UserChallengeActivityTest.idle();
            }
            // Going on and not begun are shown; the finished one is not.
            assertEquals(2, joined.getAdapter().getCount());
            // One dot per joined page: 2 pages give 2 dots.
            assertEquals(2, ((LinearLayout) activity.findViewById(R.id.viewDotContainer)).getChildCount());
            assertEquals("今日任务", ((TextView) activity.findViewById(R.id.viewTitle)).getText().toString());
            // Of this exam direction and school section, only the one not joined is open to join.
            assertEquals(1, open.getAdapter().getItemCount());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void theOpenListStartsAgainFromItsFirstPageOnReturn() throws Exception {
        // This backend serves more challenges open to join than fit on one page.
        Backend backend = UserChallengeActivityTest.backendWithCopies(3, 611);
        try {
            UserChallengeActivityTest.signIn();
            UserTargetConfig target = new UserTargetConfig();
            target.examDirect = 1;
            target.schoolSection = 1;
            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
            org.robolectric.android.controller.ActivityController<ZJChallengeHomeActivity> controller =
                    Robolectric.buildActivity(ZJChallengeHomeActivity.class).setup();
            RecyclerView open = controller.get().findViewById(R.id.viewTaskList);
            for (int i = 0; i < 100 && open.getAdapter().getItemCount() == 0; i++) {
                UserChallengeActivityTest.idle();
            }
            // 12 open to join: a page of 10
            assertEquals(10, open.getAdapter().getItemCount());
            // A count above 10 after this restart would mean the list appended to what it had
            // instead of starting again from page one.
            controller.pause().stop().restart().start().resume();
            // A fixed number of idles is used, not a condition, because the expected count equals
            // the count already shown.
            for (int i = 0; i < 20; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(10, open.getAdapter().getItemCount());
        } finally {
            backend.shutdown();
        }
    }
}
