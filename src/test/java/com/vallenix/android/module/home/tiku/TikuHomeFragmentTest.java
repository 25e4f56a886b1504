package com.vallenix.android.module.home.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.vallenix.android.zjhome.zjvideo.ZJVideoHomeFragment;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.AreaViewModel;
import unnamed.HomeCardPagerAdapter;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class TikuHomeFragmentTest {

    public static class Host extends BaseActivity {
    }

    /** Lets the main looper's clock run too, so that layout passes and delayed posts happen (up to 20 s). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
    }

    private Backend backend;

    /** Signs in (optionally with a favourite quiz) and shows the pages in a test screen. */
    private ActivityController<Host> open(boolean favorite, Fragment... pages) throws Exception {
        backend = ZjMoreTestSupport.signIn();
        if (favorite) {
            Request put = new Request.Builder().url(System.getProperty("vallenix.api.base") + "/android/jszp/subjects")
                    .put(RequestBody.create("[{\"courseSetId\":301,\"quizId\":1101}]", MediaType.get("application/json"))).build();
            try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(put).execute()) {
                assertTrue(response.isSuccessful());
            }
        }
        User user = new User();
        user.setId(1001);
        UserSession.getInstance().setUser(user);
        return show(pages);
    }

    private static ActivityController<Host> show(Fragment... pages) {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        for (Fragment page : pages) {
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }
        return controller;
    }

    @After
    public void tearDown() throws java.io.IOException {
        backend.shutdown();
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void showsTheTargetAndOneCardPerCourseWithItsKeypointsAndTheMoreMenu() throws Exception {
        TikuHomeFragment home = new TikuHomeFragment();
        ActivityController<Host> controller = open(true, home);
        ZjMoreTestSupport.waitFor(() -> home.viewPager.getAdapter() != null);
        assertEquals("教师招聘", home.viewSubjectName.getText().toString());
        assertEquals("小学", home.viewSchoolChoose.getText().toString());
        HomeCardPagerAdapter cards = (HomeCardPagerAdapter) home.viewPager.getAdapter();
        assertEquals(2, cards.getCount());
        assertEquals("小学语文", cards.getPageTitle(0).toString());

        // Coming back to the screen loads the shown card: its keypoint tree under the header.
        await(() -> cards.getFragment(0) != null);
        controller.pause().resume();
        HomeCardFragment card = (HomeCardFragment) cards.getFragment(0);
        await(() -> card.treeView.getAdapter() != null && card.treeView.getAdapter().getCount() > 2);
        View row = card.treeView.getAdapter().getView(1, null, card.treeView);
        assertEquals("语文基础知识", ((TextView) row.findViewById(com.vallenix.android.zhaojiao.R.id.keypoint_name)).getText().toString());

        // The more button opens the menu with the card's further entries.
        home.viewMore.performClick();
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag(HomeMoreMenuFragment.class.getName()) != null);
        HomeMoreMenuFragment menu = (HomeMoreMenuFragment) controller.get().getSupportFragmentManager().findFragmentByTag(HomeMoreMenuFragment.class.getName());
        assertEquals(9, menu.recyclerView.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, home.viewMore.getVisibility());
    }

    @Test
    public void withoutFavouriteQuizTheTitleOffersARetryAndKeepsTheCachedTarget() throws Exception {
        TikuHomeFragment home = new TikuHomeFragment();
        ActivityController<Host> controller = open(false, home);
        ZjMoreTestSupport.waitFor(() -> home.loading_text.getText().toString().equals("加载失败，点击重试"));
        assertEquals(View.VISIBLE, home.loading_text.getVisibility());
        assertEquals("加载失败，点击重试", home.loading_text.getText().toString());
        // A target was kept on this device, so the target setup is not opened again.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void theLoadedUserConfigGivesTheVideoHomeTheTabsOfTheUsersDirection() throws Exception {
        ZJVideoHomeFragment videos = new ZJVideoHomeFragment();
        open(true, videos, new TikuHomeFragment());
        await(() -> videos.pagerAdapter != null);
        // The seed's four tabs of 教师招聘; the other direction's tab is left out.
        assertEquals(4, videos.pagerAdapter.getCount());
        assertEquals("写作素材", videos.pagerAdapter.getPageTitle(2).toString());
    }

    @Test
    public void aTouristsSavedTargetLoadsTheHomeWithItsQuiz() throws Exception {
        backend = new Backend();
        Request login = new Request.Builder().url(backend.start() + "/android/tourist/login?deviceId=test")
                .post(RequestBody.create(new byte[0])).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(login).execute()) {
            assertTrue(response.isSuccessful());
        }
        // Saved as the study target screen saves it: 教师招聘, 中学, 中学语文.
        AreaViewModel target = new AreaViewModel();
        target.saveConfig(1, 2, 21, 11, 1101, 0);
        await(() -> target.saveResult.getValue() != null && target.saveResult.getValue().status == Status.Success);
        TikuHomeFragment home = new TikuHomeFragment();
        show(home);
        await(() -> home.viewPager.getAdapter() != null || home.loading_text.getText().toString().startsWith("加载失败"));
        assertEquals("中学", home.viewSchoolChoose.getText().toString());
        assertEquals("中学语文", home.viewPager.getAdapter().getPageTitle(0).toString());
    }
}
