package com.vallenix.android.uni.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.zhaojiao.zjmkds.mkds.ZjEnrollActivity;
import com.vallenix.android.uni.activity.profile.FunctionListActivity;
import com.vallenix.android.uni.feature.mkds.view.MkdsListItemView;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import unnamed.BannerData;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

/** The mock exam entries of a user who has not handed in open the enrolment page. */
@RunWith(RobolectricTestRunner.class)
public class MkdsEntryTest {
    /**
     * Set in signIn and stopped in signOut; each test gets its own instance.
     */
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        // The tourist login and session save run off the test thread; get() blocks until both
        // finish and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            return null;
        }).get();
    }

    @After
    public void signOut() throws Exception {
        // Clears the session and refreshes the prefs before stopping the backend, so the next test
        // starts signed out.
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void theMenusMockExamAndTheHomeBannerOpenTheEnrolmentPage() throws Exception {
        GwyHomeActivity home = HomeMenuTest.openHome();
        // checked_left starts the function list; its intent is passed to buildActivity so the list
        // opens with the same extras.
        home.findViewById(R.id.checked_left).performClick();
        FunctionListActivity functions = Robolectric.buildActivity(FunctionListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        functions.findViewById(R.id.funcMkds).performClick();
        Intent opened = next(() -> shadowOf(functions).getNextStartedActivity());
        assertEquals(ZjEnrollActivity.class.getName(), opened.getComponent().getClassName());
        ZjEnrollActivity enroll = Robolectric.buildActivity(ZjEnrollActivity.class, opened).setup().get();
        ListView list = enroll.findViewById(R.id.mkds_list);
        // Waits for more than one row because row 1 is read below.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // A null convertView makes the adapter inflate a new row view, so each read shows the
        // current data rather than a reused view.
        MkdsListItemView item = (MkdsListItemView) list.getAdapter().getView(1, null, list);
        assertEquals("教师招聘全国模考·小学语文", item.mkdsTitle.getText().toString());
        assertEquals("已有0人报名", item.mkdsCount.getText().toString());
        item.btnSubmit.performClick();
        // Enrolling is asynchronous, so the wait inflates row 1 again until its button shows the
        // enrolled text; the count is checked only after that.
        waitFor(() -> "已报名".equals(((MkdsListItemView) list.getAdapter().getView(1, null, list)).btnSubmit.getText().toString()));
        assertEquals("已有1人报名", ((MkdsListItemView) list.getAdapter().getView(1, null, list)).mkdsCount.getText().toString());

        // The home banner of the latest exam (tk://jams/latest) opens the same page.
        waitFor(() -> !BannerData.getBanners().isEmpty());
        int jams = 0;
        while (!"tk://jams/latest".equals(BannerData.getBanners().get(jams).getUrl())) {
            jams++;
        }
        // Copied into an effectively final variable so the lambdas below can capture it.
        int page = jams;
        // The banner's pages are built after the banners arrive.
        waitFor(() -> home.bannerView.findViewWithTag(page) != null);
        home.bannerView.measure(0, 0);
        home.bannerView.findViewWithTag(page).performClick();
        assertEquals(ZjEnrollActivity.class.getName(),
                next(() -> shadowOf(home).getNextStartedActivity()).getComponent().getClassName());
    }

    /**
     * Polls through waitFor and returns the first non-null intent, or null after about 20 s; the
     * one-element array lets the lambda keep the intent it read, since getNextStartedActivity
     * removes the intent and a second call would miss it.
     */
    private static Intent next(Supplier<Intent> started) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started.get()) != null);
        return next[0];
    }

    /**
     * Up to 400 rounds of a 50 ms sleep plus a main-looper idle, about 20 s; it returns quietly on
     * timeout and leaves the failure to the caller's assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
