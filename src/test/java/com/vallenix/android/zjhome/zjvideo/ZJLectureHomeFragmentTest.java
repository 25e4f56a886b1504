package com.vallenix.android.zjhome.zjvideo;

import static org.junit.Assert.assertEquals;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.ZJGoodsFragment;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJLectureHomeFragmentTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void loadsOneCoursePerExamDirectionAndShowsTheSelectedOnesGoods() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            PrefUtils.put("privacy", "agreed_version", PrivacyManager.getVersion());
            TargetType other = new TargetType();
            other.key = 1;
            other.value = "教资";
            TargetType teacher = new TargetType();
            teacher.key = 3;
            teacher.value = "教招";
            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_exam_directions", Arrays.asList(other, teacher));
            UserTargetConfig config = new UserTargetConfig();
            config.provinceId = 11;
            config.examDirect = 3;
            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_user_config", config);
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            ZJLectureHomeFragment fragment = new ZJLectureHomeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ZJGoodsFragment page = null;
            for (int i = 0; i < 100 && (page == null || page.adapter == null || page.adapter.getItemCount() < 4); i++) {
                UserChallengeActivityTest.idle();
                page = fragment.pagerAdapter == null ? null : (ZJGoodsFragment) fragment.pagerAdapter.getPage(1);
            }
            // One tab per exam direction; the user's direction (the second) is the page shown.
            assertEquals(2, fragment.binding.tabLayout.getTabCount());
            assertEquals("教招", fragment.binding.tabLayout.getTabAt(1).getText().toString());
            assertEquals(1, fragment.binding.viewPager.getCurrentItem());
            // Its goods: the two recommendations for province 11, then the course's two lectures.
            assertEquals(4, page.adapter.getItemCount());
        } finally {
            backend.shutdown();
        }
    }
}
