/*
 * Tests the morning-article list of ZJMorningFragment against a local Backend, with the fragment
 * added to a bare activity host after sign-in. The fragment loads its data asynchronously, so each
 * step polls UserChallengeActivityTest.idle up to 100 times until the adapter or the time line
 * reaches the state being checked. The test first checks the full list and its head row, then
 * opens the time line and picks a month, which narrows the list. The backend is shut down in the
 * finally block, so a failing assertion does not leave it running.
 */
package com.vallenix.android.zjhome.zjvideo.morning;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZJMorningFragmentTest {

    /**
     * Empty BaseActivity subclass that gives the fragment a BaseActivity host, because Robolectric
     * needs a concrete class to build.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void listsTheMorningArticlesAndAMonthPickedFromTheTimeLine() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            ZJMorningFragment fragment = ZJMorningFragment.newInstance(5);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The 100-round bound makes a load that never arrives end in the size assertion
            // failing instead of a hang.
            for (int i = 0; i < 100 && fragment.adapter.articles.isEmpty(); i++) {
                UserChallengeActivityTest.idle();
            }
            // Only the morning cards (type 8) of the member type; not a member, so the head offers it.
            assertEquals(2, fragment.adapter.articles.size());
            assertEquals(7001, fragment.adapter.articles.get(0).getArticleSummary().getId());
            // The holder is created and bound by hand with viewMorningContent as its parent, so
            // the head row at position 0 can be inspected without any layout pass.
            RecyclerView.ViewHolder head = fragment.adapter.createViewHolder(fragment.viewMorningContent, 0);
            fragment.adapter.bindViewHolder(head, 0);
            assertEquals(View.VISIBLE, head.itemView.findViewById(R.id.vip_article_header_join).getVisibility());

            // Clicking the head's time-line entry starts the month load, and the test waits on
            // timeLineView.isLoaded before reading the months.
            head.itemView.findViewById(R.id.vip_article_header_time_line).performClick();
            for (int i = 0; i < 100 && !fragment.timeLineView.isLoaded(); i++) {
                UserChallengeActivityTest.idle();
            }
            // The container's first child holds one TextView per month, and index 1 is expected to
            // be the April entry that is clicked next.
            LinearLayout months = (LinearLayout) fragment.articleTimeLineContainer.getChildAt(0);
            TextView april = (TextView) months.getChildAt(1);
            assertEquals("2024年4月", april.getText().toString());
            april.performClick();
            // Waits until the list shrinks to the single article of the picked month.
            for (int i = 0; i < 100 && fragment.adapter.articles.size() != 1; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(7002, fragment.adapter.articles.get(0).getArticleSummary().getId());
            // After a month is picked, both the time-line container and the floating audio view
            // are hidden.
            assertEquals(View.GONE, fragment.articleTimeLineContainer.getVisibility());
            assertEquals(View.GONE, fragment.floatingAudioView.getVisibility());
        } finally {
            backend.shutdown();
        }
    }
}
