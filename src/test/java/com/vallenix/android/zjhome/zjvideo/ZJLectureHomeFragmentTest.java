package com.vallenix.android.zjhome.zjvideo;

import static org.junit.Assert.assertEquals;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.ZJGoodsFragment;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJLectureHomeFragmentTest {

    @Test
    public void loadsOneCoursePerExamDirectionAndShowsTheSelectedOnesGoods() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            PrefUtils.put("privacy", "agreed_version", PrivacyManager.getVersion());
            HomeActivity home = HomeActivityTest.open();
            // The exercise tab saves the exam directions (the seed's) with the user's config.
            HomeActivityTest.waitFor(() -> PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_exam_directions", List.class) != null);
            ZJLectureHomeFragment fragment = (ZJLectureHomeFragment) HomeActivityTest.select(home, "lecture");
            ZJGoodsFragment page = null;
            for (int i = 0; i < 400 && (page == null || page.adapter == null || page.adapter.getItemCount() < 2); i++) {
                UserChallengeActivityTest.idle();
                page = fragment.pagerAdapter == null ? null : (ZJGoodsFragment) fragment.pagerAdapter.getPage(0);
            }
            // One tab per exam direction; the user's direction (the first) is the page shown.
            assertEquals(2, fragment.binding.tabLayout.getTabCount());
            assertEquals("教师资格证", fragment.binding.tabLayout.getTabAt(1).getText().toString());
            assertEquals(0, fragment.binding.viewPager.getCurrentItem());
            // Its goods: the course's two lectures.
            assertEquals(2, page.adapter.getItemCount());
        } finally {
            HomeActivityTest.signOut(backend);
        }
    }
}
