/*
 * Checks that the fans list fragment, given a user id in its arguments, loads that user's fans
 * from the backend replacement. It also checks that tapping the first row's follow button changes
 * its label once the follow call succeeds. Both loading and following finish asynchronously, so
 * each check goes through await, which polls the condition while running the main looper.
 */
package com.vallenix.android.moment.post.homepage.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UserFansFragmentTest {

    /**
     * An empty subclass, so the fragment has a real host with a support fragment manager.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void listsTheUsersFansAndFollowsOneBack() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            UserFansFragment fragment = new UserFansFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("user.id", 1001);
            fragment.setArguments(arguments);
            // commitNow attaches the fragment synchronously, so its recyclerView exists before the
            // first poll reads it.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            // A RecyclerView adds child rows only during layout, and no window lays it out here.
            // So each poll measures it and lays it out at 1080x1920 before counting rows; two
            // children means both fans are bound.
            await(() -> {
                fragment.recyclerView.measure(0, 0);
                fragment.recyclerView.layout(0, 0, 1080, 1920);
                return fragment.recyclerView.getChildCount() == 2;
            });
            TextView name = fragment.recyclerView.getChildAt(0).findViewById(R.id.moment_follow_name);
            TextView follow = fragment.recyclerView.getChildAt(0).findViewById(R.id.moment_follow_button);
            assertEquals("小林", name.getText().toString());
            assertEquals("关注", follow.getText().toString());

            follow.performClick();
            await(() -> {
                // Only layout is repeated, because the view is already measured; the relayout
                // rebinds the changed row, so the new label is what is read.
                fragment.recyclerView.layout(0, 0, 1080, 1920);
                return "已关注".equals(((TextView) fragment.recyclerView.getChildAt(0).findViewById(R.id.moment_follow_button)).getText().toString());
            });
        } finally {
            backend.shutdown();
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper between
     * tries so callbacks posted from other threads run. The final assertTrue evaluates the
     * condition once more, so a timeout fails the test instead of falling through.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }
}
