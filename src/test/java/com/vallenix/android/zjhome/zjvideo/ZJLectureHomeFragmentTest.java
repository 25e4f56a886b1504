/*
 * Follows the lecture tab from end to end. After sign-in and privacy agreement it opens
 * HomeActivity, waits for the exercise tab to save the exam directions, selects the lecture tab,
 * and waits for its first ZJGoodsFragment page to fill. From that page it taps a recommended
 * course through to LectureDetailActivity, taps the assistant through to its training home, and
 * taps a lecture row through the SPU detail to the pay page. Each next screen is built from the
 * Intent the previous one started, and sign-out in finally undoes the sign-in whatever fails.
 */
package com.vallenix.android.zjhome.zjvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zhaojiao.zjke.ui.ZJPayActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.detail.ZJLectureSPUDetailActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.ZJGoodsFragment;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;
import com.vallenix.truman.activity.LectureDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJLectureHomeFragmentTest {

    @Test
    public void loadsOneCoursePerExamDirectionAndShowsTheSelectedOnesGoods() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            // Stores the current privacy version as the agreed one before the home opens.
            PrefUtils.put("privacy", "agreed_version", PrivacyManager.getVersion());
            HomeActivity home = HomeActivityTest.open();
            // The exercise tab saves the exam directions (the seed's) with the user's config.
            HomeActivityTest.waitFor(() -> PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_exam_directions", List.class) != null);
            ZJLectureHomeFragment fragment = (ZJLectureHomeFragment) HomeActivityTest.select(home, "lecture");
            ZJGoodsFragment page = null;
            // Runs up to 400 idle passes and re-reads page 0 from pagerAdapter on each pass,
            // because the adapter and the page may both appear late. It stops once the page has an
            // adapter with at least four items and its assistant info.
            for (int i = 0; i < 400 && (page == null || page.adapter == null || page.adapter.getItemCount() < 4 || page.assistantInfo == null); i++) {
                UserChallengeActivityTest.idle();
                page = fragment.pagerAdapter == null ? null : (ZJGoodsFragment) fragment.pagerAdapter.getPage(0);
            }
            // One tab per exam direction; the user's direction (the first) is the page shown.
            assertEquals(2, fragment.binding.tabLayout.getTabCount());
            assertEquals("教师资格证", fragment.binding.tabLayout.getTabAt(1).getText().toString());
            assertEquals(0, fragment.binding.viewPager.getCurrentItem());
            // The direction's recommended courses (every province's and the user's province's) above
            // the course's two lectures; one without a url opens its lecture's page.
            assertEquals(4, page.adapter.getItemCount());
            // A plain FrameLayout built on the home is enough as the parent for inflating the row;
            // the page's own RecyclerView is not used.
            RecyclerView.ViewHolder row = page.adapter.createViewHolder(new FrameLayout(home), 0);
            page.adapter.bindViewHolder(row, 0);
            row.itemView.performClick();
            // Read from the home's shadow because the row was tapped inside the home's fragment.
            LectureDetailActivity lecture = Robolectric.buildActivity(LectureDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            HomeActivityTest.waitFor(() -> lecture.findViewById(R.id.lecture_detail_title) != null);
            assertEquals("申论冲刺班", ((TextView) lecture.findViewById(R.id.lecture_detail_title)).getText().toString());
            // The direction's assistant shows and opens its link.
            assertEquals(View.VISIBLE, page.assistantView.getVisibility());
            page.assistantView.performClick();
            // Read straight after the tap with no wait, so the assistant starts its screen
            // synchronously.
            assertEquals("com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // A lecture's row opens the SPU selling it, whose 购买 opens the lecture's pay page at its price.
            page.adapter.bindViewHolder(row, 2);
            row.itemView.performClick();
            Intent spu = shadowOf(home).getNextStartedActivity();
            assertEquals("602", spu.getStringExtra("lectureSPUId"));
            ZJLectureSPUDetailActivity detail = Robolectric.buildActivity(ZJLectureSPUDetailActivity.class, spu).setup().get();
            HomeActivityTest.waitFor(() -> detail.lecture != null);
            assertEquals("教招笔试系统班", ((TextView) detail.findViewById(R.id.title)).getText().toString());
            assertEquals("¥399.00", ((TextView) detail.findViewById(R.id.price)).getText().toString());
            detail.findViewById(R.id.buy).performClick();
            ZJPayActivity pay = Robolectric.buildActivity(ZJPayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            // The pay price is read only after the pay data has arrived. It must match the ¥399.00
            // shown on the SPU page.
            HomeActivityTest.waitFor(() -> pay.payViewModel.getPayData().getValue() != null);
            assertEquals("¥399.00", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());
        } finally {
            HomeActivityTest.signOut(backend);
        }
    }
}
