/*
 * Checks that the feedback row's toggle marks a position as not interesting and back again, but
 * only once the backend replacement answers. Each direction updates both the feedback object and
 * the button label. The backend is started with a signed-in user, then shut down and the user
 * cleared in finally, so later tests in the process start signed out.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.home.zhaokao.data.MatchItemFeedback;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MatchItemFeedbackViewHolderTest {

    /**
     * An empty subclass, so Robolectric can build a real FbActivity to host the view holder.
     */
    public static class Host extends FbActivity {
    }

    @Test
    public void theToggleMarksThePositionNotInterestingAndBackAfterTheServerAgrees() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
            MatchItemFeedbackViewHolder holder = new MatchItemFeedbackViewHolder(new FrameLayout(activity));
            MatchItemFeedback feedback = new MatchItemFeedback();
            holder.bindFeedback(activity, 7L, feedback);
            assertEquals("不再推荐", holder.binding.unInterestView.getText().toString());

            holder.binding.unInterestView.performClick();
            // The flag changes only after the server call completes, so the test polls until it
            // flips instead of asserting right after the click.
            ZjMoreTestSupport.waitFor(() -> feedback.unInterest);
            assertTrue(feedback.unInterest);
            assertEquals("恢复推荐", holder.binding.unInterestView.getText().toString());

            holder.binding.unInterestView.performClick();
            // The second click must undo the first through the same server round trip, so it polls
            // again for the flag to clear.
            ZjMoreTestSupport.waitFor(() -> !feedback.unInterest);
            assertFalse(feedback.unInterest);
            assertEquals("不再推荐", holder.binding.unInterestView.getText().toString());
        } finally {
            backend.shutdown();
            // Clearing the user keeps this sign-in from leaking into later tests in the same
            // process.
            UserSession.getInstance().setUser(null);
        }
    }
}
