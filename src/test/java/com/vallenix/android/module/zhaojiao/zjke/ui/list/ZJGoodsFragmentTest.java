/*
 * Starts a local Backend, signs in and stores a user target config for province 11. It then
 * attaches ZJGoodsFragment for course "zj" and idles until four rows and the assistant info have
 * loaded. It checks the row order and that a recommendation with a url opens through the router.
 * The backend is shut down in finally, so a failed assertion does not leave it running.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJGoodsFragmentTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void listsTheRecommendedCoursesAboveTheGoodsAndOpensARecommendationsUrl() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            UserTargetConfig config = new UserTargetConfig();
            config.provinceId = 11;
            // Province 11 makes the backend return the province-specific recommendation next to
            // the one for every province.
            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_user_config", config);
            LectureCourse course = new Gson().fromJson("{\"prefix\":\"zj\",\"shortName\":\"教招\"}", LectureCourse.class);
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            ZJGoodsFragment fragment = new ZJGoodsFragment();
            fragment.setArguments(ZJGoodsFragment.buildArguments(course, "zj", 0, 1));
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Bounded polling of up to 100 idle rounds, stopping once both conditions hold. If
            // they never do, the assertions below fail instead of the test hanging.
            for (int i = 0; i < 100 && (fragment.adapter.getItemCount() < 4 || fragment.assistantInfo == null); i++) {
                UserChallengeActivityTest.idle();
            }
            // Both recommendations (one for every province, one for province 11), then the course's two lectures.
            assertEquals(4, fragment.adapter.getItemCount());
            assertEquals(View.VISIBLE, fragment.assistantView.getVisibility());
            assertEquals(View.GONE, fragment.binding.entranceView.getVisibility());
            // One view holder of view type 0 is created and rebound to different positions.
            // Position 2 is the first lecture, shown as title, two spaces, then "¥" and the price.
            RecyclerView.ViewHolder row = fragment.adapter.createViewHolder(new FrameLayout(host), 0);
            fragment.adapter.bindViewHolder(row, 2);
            assertEquals("教招笔试系统班  ¥399.0", ((TextView) row.itemView).getText().toString());

            // A recommendation with a url opens it through the router rather than the lecture page.
            fragment.adapter.bindViewHolder(row, 1);
            row.itemView.performClick();
            Intent opened = null;
            for (int i = 0; i < 50 && opened == null; i++) {
                UserChallengeActivityTest.idle();
                opened = shadowOf(host).getNextStartedActivity();
            }
            assertEquals("com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity", opened.getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }
}
