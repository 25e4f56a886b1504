package com.vallenix.android.zjhome.zjvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.user.ExamPositionBean;
import com.vallenix.android.zhaojiao.common.user.TabConfigBean;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjhome.zjvideo.morning.ZJMorningFragment;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJVideoHomeFragmentTest {

    static TabConfigBean tab(String name, int type, long examDirect, ExamPositionBean... subs) {
        TabConfigBean tab = new TabConfigBean();
        tab.name = name;
        tab.type = type;
        tab.examDirect = examDirect;
        tab.examPositionSubs = subs.length == 0 ? null : Arrays.asList(subs);
        return tab;
    }

    static ExamPositionBean section(long schoolSection, int memberType) {
        ExamPositionBean sub = new ExamPositionBean();
        sub.schoolSection = schoolSection;
        sub.memberType = memberType;
        return sub;
    }

    @Test
    public void keepsTheTabsOfTheUsersDirectionAndSectionAndItsVideosRemindOfTomorrowsEpisodes() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            UserTargetConfig config = new UserTargetConfig();
            config.examDirect = 1;
            config.schoolSection = 2;
            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_user_config", config);
            TargetType direction = new TargetType();
            direction.key = 1;
            direction.value = "教资";
            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_exam_directions", Collections.singletonList(direction));
            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_tab_config", Arrays.asList(
                    tab("视频", TabConfigBean.TYPE_VIDEO, 1),
                    tab("晨读", TabConfigBean.TYPE_MORNING, 1, section(3, 4), section(0, 5)),
                    tab("电子书", TabConfigBean.TYPE_EBOOK, 1, section(3, 4)),
                    tab("素材", TabConfigBean.TYPE_MATERIAL, 2)));
            PrefUtils.put("privacy", "agreed_version", PrivacyManager.getVersion());
            HomeActivity host = HomeActivityTest.open();
            ZJVideoHomeFragment home = (ZJVideoHomeFragment) HomeActivityTest.select(host, "tab_zjvideo");

            // The other direction's tab and the tab with no entry for the user's section are dropped.
            assertEquals(2, home.pagerAdapter.getCount());
            assertEquals("晨读", home.pagerAdapter.getPageTitle(1).toString());
            assertEquals(5, home.tabConfigs.get(1).examPositionSubs.get(0).memberType);
            ZJVideoContentFragment videos = (ZJVideoContentFragment) home.pagerAdapter.getFragment(0);
            for (int i = 0; i < 100 && videos.columns.isEmpty(); i++) {
                UserChallengeActivityTest.idle();
            }
            // Today's episode of the direction, then tomorrow's, whose reminder is asked for.
            assertEquals(3, videos.columns.size());
            assertEquals(1, videos.adapter.getItemCount());
            videos.viewTommorowGroup.performClick();
            RecyclerView.ViewHolder item = videos.adapter.createViewHolder(new FrameLayout(host), 0);
            videos.adapter.bindViewHolder(item, 0);
            TextView state = item.itemView.findViewById(R.id.zjhome_video_episode_state);
            assertEquals("提醒我", state.getText().toString());
            item.itemView.performClick();
            for (int i = 0; i < 100 && !videos.columns.get(2).remind; i++) {
                UserChallengeActivityTest.idle();
            }
            videos.adapter.bindViewHolder(item, 0);
            assertEquals("已预约", state.getText().toString());

            home.viewContentContainer.setCurrentItem(1);
            UserChallengeActivityTest.idle();
            assertTrue(home.pagerAdapter.getFragment(1) instanceof ZJMorningFragment);
        } finally {
            backend.shutdown();
        }
    }
}
