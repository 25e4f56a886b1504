/*
 * Opens the home screen after signing in, in three different ways, and checks what its exercise
 * tab shows. exerciseTab initialises the application and returns the tab's fragment. tearDown
 * signs out with the backend each test stored in the field, so each test assigns backend first.
 */
package com.vallenix.android.module.home.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.AreaViewModel;
import unnamed.HomeCardPagerAdapter;

/** The question-bank home as the home's exercise tab shows it (ZJHomeFragment, once the terms are agreed). */
@RunWith(RobolectricTestRunner.class)
public class TikuHomeFragmentTest {

    private Backend backend;

    /**
     * Initialises the application as after the privacy terms are agreed, opens the home, and
     * returns the fragment tagged exercise.
     */
    private static TikuHomeFragment exerciseTab() throws InterruptedException {
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        return (TikuHomeFragment) HomeActivityTest.open().getSupportFragmentManager().findFragmentByTag("exercise");
    }

    @After
    public void tearDown() throws Exception {
        HomeActivityTest.signOut(backend);
    }

    @Test
    public void showsTheTargetAndOneCardPerCourse() throws Exception {
        backend = HomeActivityTest.signIn();
        TikuHomeFragment home = exerciseTab();
        // Once the pager has an adapter, the header shows the target's direction and school, and
        // there is one card per course: two, the first 小学语文.
        HomeActivityTest.waitFor(() -> home.viewPager.getAdapter() != null);
        assertEquals("教师招聘", home.viewSubjectName.getText().toString());
        assertEquals("小学", home.viewSchoolChoose.getText().toString());
        HomeCardPagerAdapter cards = (HomeCardPagerAdapter) home.viewPager.getAdapter();
        assertEquals(2, cards.getCount());
        assertEquals("小学语文", cards.getPageTitle(0).toString());
    }

    @Test
    public void withoutFavouriteQuizTheTitleOffersARetryAndKeepsTheCachedTarget() throws Exception {
        // Signed in without the sign-in's subjects update, so the user has no favourite quiz.
        backend = ZjMoreTestSupport.signIn();
        TikuHomeFragment home = exerciseTab();
        // Waits for the retry prompt the tab shows when no quiz can be loaded.
        HomeActivityTest.waitFor(() -> home.loading_text.getText().toString().equals("加载失败，点击重试"));
        assertEquals(View.VISIBLE, home.loading_text.getVisibility());
        assertEquals("加载失败，点击重试", home.loading_text.getText().toString());
        // A target was kept on this device, so the target setup is not opened again.
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
    }

    @Test
    public void aTouristsSavedTargetLoadsTheHomeWithItsQuiz() throws Exception {
        backend = new Backend();
        // backend.start() gives the base URL, and the tourist login is posted there with an empty
        // body through the app's shared OkHttp client. The response is closed by
        // try-with-resources.
        Request login = new Request.Builder().url(backend.start() + "/android/tourist/login?deviceId=test")
                .post(RequestBody.create(new byte[0])).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(login).execute()) {
            assertTrue(response.isSuccessful());
        }
        // Saved as the study target screen saves it: 教师招聘, 中学, 中学语文.
        AreaViewModel target = new AreaViewModel();
        // The save is asynchronous, so waitFor polls saveResult until it reports success.
        target.saveConfig(1, 2, 21, 11, 1101, 0);
        HomeActivityTest.waitFor(() -> target.saveResult.getValue() != null && target.saveResult.getValue().status == Status.Success);
        TikuHomeFragment home = exerciseTab();
        // Stops waiting when the load fails as well as when the pager is set, instead of waiting
        // out the full time.
        HomeActivityTest.waitFor(() -> home.viewPager.getAdapter() != null || home.loading_text.getText().toString().startsWith("加载失败"));
        assertEquals("中学", home.viewSchoolChoose.getText().toString());
        // The header and first card follow the saved target: 中学 and 中学语文.
        assertEquals("中学语文", home.viewPager.getAdapter().getPageTitle(0).toString());
    }
}
