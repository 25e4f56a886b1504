/*
 * Shows the ranking fragment against a local backend in two modes and checks its title, its number
 * of rows and whether the bar with the signed-in user's own place appears. Each test starts the
 * backend, lets open sign in as a tourist and wait for the list, and shuts the backend down in
 * finally. The mode is a static field of BaseRankListFragment, so open sets it before the fragment
 * is created, and it stays set for any later code in the process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class RankListFragmentTest {

    @Test
    public void challengeModeListsTheLecturesChallengeRankWithTheUsersOwnPlace() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Mode 1 with lecture 501 gives the challenge ranking, in which user 1001 is placed
            // second with 86 points.
            View view = open(1, 501);
            RecyclerView list = view.findViewById(R.id.jpb_rank_list);

            assertEquals("挑战排行榜", title(view));
            assertEquals(2, list.getAdapter().getItemCount());
            View mine = view.findViewById(R.id.jpb_rank_mine_bar);
            assertEquals(View.VISIBLE, mine.getVisibility());
            assertEquals("2", ((TextView) mine.findViewById(R.id.jpb_rank)).getText().toString());
            assertEquals("86分", ((TextView) mine.findViewById(R.id.jpb_rank_value)).getText().toString());
            // A RecyclerView creates its child rows only when it is laid out, so it is measured
            // and given a 480 by 800 frame before getChildAt(0) is read.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            assertEquals("小林", ((TextView) list.getChildAt(0).findViewById(R.id.jpb_rank_name)).getText().toString());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void dailyReportModeHidesTheOwnPlaceOfAUserNotRanked() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Mode 0 with lecture 502 gives one ranked row that does not include the user, so the
            // own-place bar is GONE.
            View view = open(0, 502);

            assertEquals("日报排行榜", title(view));
            assertEquals(1, ((RecyclerView) view.findViewById(R.id.jpb_rank_list)).getAdapter().getItemCount());
            assertEquals(View.GONE, view.findViewById(R.id.jpb_rank_mine_bar).getVisibility());
        } finally {
            backend.shutdown();
        }
    }

    /** Signs in, shows the fragment in the given mode for user 1001 and waits for its list. */
    private static View open(int mode, long lectureId) throws Exception {
        // The blocking login runs on another thread, and get() waits for it, so the user is signed
        // in before the fragment requests its list.
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseRankListFragment.rankMode = mode;
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putLong(BaseRankListFragment.ARG_LECTURE_ID, lectureId);
        args.putLong(BaseRankListFragment.ARG_USER_ID, 1001);
        args.putLong(BaseRankListFragment.ARG_RANK_TYPE, 1);
        args.putInt(BaseRankListFragment.ARG_RANK_SCOPE, 1);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.jpb_rank_list);
        // The list loads in the background and posts its result to the main looper: each round
        // sleeps 50 ms and then runs the posted tasks, for at most 100 rounds (about 5 seconds),
        // and stops as soon as a row exists.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return fragment.requireView();
    }

    private static String title(View view) {
        // The title is read from the first child of the title bar.
        return ((TextView) ((ViewGroup) view.findViewById(R.id.jpb_rank_title_bar)).getChildAt(0)).getText().toString();
    }
}
