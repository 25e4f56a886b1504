/*
 * Tests the card page inside the home's exercise tab against a signed-in backend. open signs in
 * through HomeActivityTest, replaces the session user with one of the given id and opens the home.
 * It then waits for the exercise tab's pager to produce its first page. tearDown signs out using
 * the backend that open stored. The tests cover the keypoint tree and its expansion, a practice
 * that raises a subject's answer count, a banner tap, and the retry text after a refused load for
 * user 1002.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.home.tiku.TikuHomeFragment;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.uni.ui.image.ImageCycleView;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjhome.zjhome.keypoint.SubjectItemView;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import unnamed.HomeCardPagerAdapter;
import unnamed.PrefUtils;
import unnamed.UserSession;

/** The card page as the home's exercise tab shows it: its first course's card. */
@RunWith(RobolectricTestRunner.class)
public class ZJHomeCardFragmentTest {

    /**
     * Set by open and read by tearDown; every test here calls open first.
     */
    private Backend backend;

    private ZJHomeCardFragment open(int userId) throws Exception {
        backend = HomeActivityTest.signIn();
        User user = new User();
        user.setId(userId);
        // Only the id is set on this user. The tests pass 1001 for a card that loads and 1002 for
        // one that is refused.
        UserSession.getInstance().setUser(user);
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // The exercise tab is found by its fragment tag. Its pager adapter is then polled until
        // page 0 exists, and that page is returned as the card fragment.
        TikuHomeFragment home = (TikuHomeFragment) HomeActivityTest.open().getSupportFragmentManager().findFragmentByTag("exercise");
        HomeActivityTest.waitFor(() -> home.viewPager.getAdapter() != null && ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0) != null);
        return (ZJHomeCardFragment) ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0);
    }

    @After
    public void tearDown() throws Exception {
        // As an @After method this runs even when a test fails, so each test ends signed out.
        HomeActivityTest.signOut(backend);
    }

    @Test
    public void loadsTheCardAndShowsTheKeypointTreeThatExpandsOnTap() throws Exception {
        ZJHomeCardFragment page = open(1001);
        // Waits for both the card info and a tree of more than two rows, since row 1 is read below
        // as the first subject.
        HomeActivityTest.waitFor(() -> page.card.infoLoaded && page.treeView.getAdapter() != null
                && page.treeView.getAdapter().getCount() > 2);
        assertEquals(View.GONE, page.getView().findViewById(com.vallenix.android.zjhome.R.id.loading_text).getVisibility());
        // The card's course names the subject that is stored for the study state.
        assertEquals(11, PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class).subject);

        ListAdapter rows = page.treeView.getAdapter();
        int shown = rows.getCount();
        // getView with no convertView builds a fresh row for position 1. Tapping its indicator
        // expands that subject, so the adapter then holds more rows.
        SubjectItemView top = (SubjectItemView) rows.getView(1, null, page.treeView);
        assertEquals("语文基础知识", top.textTitle.getText().toString());
        top.viewIndicatorContainer.performClick();
        assertTrue(page.treeView.getAdapter().getCount() > shown);
    }

    @Test
    public void aKeypointsPracticeRunsToItsReportAndMovesItsCount() throws Exception {
        ZJHomeCardFragment page = open(1001);
        HomeActivityTest.waitFor(() -> page.treeView.getAdapter() != null && page.treeView.getAdapter().getCount() > 2);
        // The Supplier builds the row again on each call, so after the card reloads the count is
        // read from current data rather than from an old view.
        Supplier<SubjectItemView> top = () -> (SubjectItemView) page.treeView.getAdapter().getView(1, null, page.treeView);
        assertEquals("0/9", top.get().answerCountText.getText().toString());
        top.get().performClick();
        // The row tap only records the practice intent, so the practice activity is built from it
        // by hand.
        QuestionActivity practice = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        ViewPager pager = practice.findViewById(R.id.view_pager);
        HomeActivityTest.waitFor(() -> pager.getAdapter() != null);
        assertEquals(9, pager.getAdapter().getCount());
        ((LinearLayout) pager.getChildAt(0).findViewById(R.id.container_options)).getChildAt(1).performClick();
        // Submitting after answering one of the nine questions shows a confirming AlertDialog. Its
        // positive button ends the practice and starts the report.
        practice.findViewById(R.id.btn_submit).performClick();
        HomeActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek waits without taking the intent, and getNextStartedActivity then takes it to check
        // its class.
        HomeActivityTest.waitFor(() -> shadowOf(practice).peekNextStartedActivity() != null);
        assertEquals(ReportActivity.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());

        // Back on the home, the card is loaded again.
        HomeActivityTest.opened.pause().resume();
        // Polls until the reload moves the count from 0/9 to 1/9, one question answered.
        HomeActivityTest.waitFor(() -> top.get().answerCountText.getText().toString().equals("1/9"));
        assertEquals("1/9", top.get().answerCountText.getText().toString());
    }

    @Test
    public void aTappedBannerIsTakenWithoutACrash() throws Exception {
        ZJHomeCardFragment page = open(1001);
        ImageCycleView banner = page.getView().findViewById(com.vallenix.android.zjhome.R.id.home_banner);
        // Waits until the banner is shown and its first child group holds pages before tapping the
        // first one.
        HomeActivityTest.waitFor(() -> banner.isShown() && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        // The seed's first banner (tk://jams/latest) opens no screen in this build.
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The banner still being shown means the home stayed in place and the tap threw nothing.
        assertTrue(banner.isShown());
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // Another user's record is refused, so the card load fails.
        ZJHomeCardFragment page = open(1002);
        TextView retry = page.getView().findViewById(com.vallenix.android.zjhome.R.id.loading_text);
        HomeActivityTest.waitFor(() -> retry.getText().toString().equals("网络异常，点击重试"));
        assertEquals("网络异常，点击重试", retry.getText().toString());
        // Tapping retry switches the text to the loading message at once, before any reply
        // arrives, which is why no wait comes before the check.
        retry.performClick();
        assertEquals("加载中…", retry.getText().toString());
    }
}
