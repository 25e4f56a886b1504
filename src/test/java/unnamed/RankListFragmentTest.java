package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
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
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            BaseRankListFragment.rankMode = 1;
            RankListFragment fragment = new RankListFragment();
            Bundle args = new Bundle();
            args.putLong(BaseRankListFragment.ARG_LECTURE_ID, 501);
            args.putLong(BaseRankListFragment.ARG_USER_ID, 1001);
            args.putLong(BaseRankListFragment.ARG_RANK_TYPE, 1);
            args.putInt(BaseRankListFragment.ARG_RANK_SCOPE, 1);
            fragment.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            View view = fragment.requireView();
            RecyclerView list = view.findViewById(R.id.jpb_rank_list);
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }

            assertEquals("挑战排行榜", ((TextView) ((android.view.ViewGroup) view.findViewById(R.id.jpb_rank_title_bar)).getChildAt(0)).getText().toString());
            assertEquals(2, list.getAdapter().getItemCount());
            View mine = view.findViewById(R.id.jpb_rank_mine_bar);
            assertEquals(View.VISIBLE, mine.getVisibility());
            assertEquals("2", ((TextView) mine.findViewById(R.id.jpb_rank)).getText().toString());
            assertEquals("86分", ((TextView) mine.findViewById(R.id.jpb_rank_value)).getText().toString());
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            assertEquals("小林", ((TextView) list.getChildAt(0).findViewById(R.id.jpb_rank_name)).getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
