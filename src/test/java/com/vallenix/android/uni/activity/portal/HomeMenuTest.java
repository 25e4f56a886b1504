/*
 * Tests the course home screen, the function list its menu opens, and how a new BannerView picks
 * up banners already loaded. @Before starts a Backend and saves a tourist session. @After resets
 * the update prompt time, the session user and UserPrefs, then stops the backend. openHome, which
 * is public for reuse, first resets BannerData's static last-load time through reflection. It then
 * builds GwyHomeActivity from NavigationHelper's home intent and polls the visible texts until a
 * keypoint name appears. texts flattens the visible TextViews of a view tree into one string that
 * the polling loops search.
 */
package com.vallenix.android.uni.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.paper.NewSprintPapersActivity;
import com.vallenix.android.uni.activity.profile.FunctionListActivity;
import com.vallenix.android.uni.ui.home.BannerView;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import unnamed.BannerData;
import unnamed.DataSource;
import unnamed.NavigationHelper;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

/**
 * The course home screen and the function list its menu button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            return null;
        }).get();
    }

    @After
    public void signOut() throws Exception {
        // The home screen's update prompt time stays in a singleton that outlives the test.
        DataSource.getPrefStore().setLastUpdatePromptTime(0);
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void homeShowsTheCourseKeypointsAndItsMenuOpensTheFunctionList() throws Exception {
        GwyHomeActivity home = openHome();
        // checked_left is the home's menu button; clicking it must start FunctionListActivity.
        home.findViewById(R.id.checked_left).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FunctionListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theFunctionListShowsTheCoursesSprintsWhichOpenTheirPapers() throws Exception {
        GwyHomeActivity home = openHome();
        home.findViewById(R.id.checked_left).performClick();
        FunctionListActivity functions = Robolectric.buildActivity(FunctionListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View sprint = functions.findViewById(R.id.funcMi);
        // The sprint entry's text arrives with the function menu from the backend, so it is polled
        // for up to 100 steps.
        for (int i = 0; i < 100 && !texts(sprint).contains("考前密卷"); i++) {
            idle();
        }
        assertTrue(texts(sprint).contains("考前密卷"));
        sprint.performClick();
        Intent next = shadowOf(functions).getNextStartedActivity();
        assertEquals(NewSprintPapersActivity.class.getName(), next.getComponent().getClassName());
        // The sprint extra holds the chosen menu item as JSON, and its id must be 1.
        assertTrue(next.getStringExtra("sprint").contains("\"id\":1"));
    }

    @Test
    public void aBannerViewMadeWhileTheBannersAreKeptShowsThem() throws Exception {
        View kept = openHome().findViewById(R.id.banner_cycle_image);
        // Waits until the home's banner view holds a view tagged with the Integer 0, the tag that
        // findViewWithTag(0) matches.
        for (int i = 0; i < 100 && kept.findViewWithTag(0) == null; i++) {
            idle();
        }
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A BannerView made in a separate activity must show the kept banners after a single idle
        // step.
        screen.setContentView(new BannerView(screen));
        idle();
        assertNotNull(screen.findViewById(R.id.banner_cycle_image).findViewWithTag(0));
    }

    /** Opens the home as in a new process (its banners fetched anew) and waits for its keypoints. */
    public static GwyHomeActivity openHome() throws Exception {
        fetchBannersAnew();
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        GwyHomeActivity home = Robolectric.buildActivity(GwyHomeActivity.class,
                NavigationHelper.homeIntent(start, false)).setup().get();
        // Allows up to 400 polling steps of about 50 ms each before the assertion below.
        for (int i = 0; i < 400 && !texts(home.getWindow().getDecorView()).contains("语文基础知识"); i++) {
            idle();
        }
        assertTrue(texts(home.getWindow().getDecorView()).contains("语文基础知识"));
        return home;
    }

    /**
     * The home fetches its banners at most every 30 minutes (BannerData). The time of the last
     * fetch is static and outlives the test while the clock starts over with each test, so it is
     * set back as in a new process: the home opened next fetches this test's banners.
     */
    private static void fetchBannersAnew() throws ReflectiveOperationException {
        Field lastLoad = BannerData.class.getDeclaredField("lastLoad");
        lastLoad.setAccessible(true);
        // At a clock reading of 0, the time since this value is 0 − (−1,800,000) = 1,800,000 ms,
        // the full 30 minutes.
        lastLoad.setLong(null, -30 * 60 * 1000L);
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Only a TextView's own visibility is checked, so a visible TextView inside a hidden
        // parent still adds its text. Each text is followed by '|'.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * One polling step: about 50 ms of real time for background work, then the queued main-looper
     * tasks are run.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }
}
