/*
 * Tests the five-tab home screen against a Backend signed in as user 1001, using public static
 * helpers. signIn and signOut wrap the backend and the session user, open and close manage the one
 * HomeActivity kept in opened, select taps a tab and waits for its fragment, and waitFor drives
 * the main looper with a 20 s limit. Whether UniApplication.initAfterPrivacy runs first decides
 * which exercise page the home shows: without it the tabs are the consent-free versions and the
 * video tab asks for consent. signOut runs after each test so that the home, the backend and the
 * user do not carry into the next one.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.home.TikuNoPrivacyFragment;
import com.vallenix.android.module.home.tiku.TikuHomeFragment;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjhome.zjvideo.ZJLectureHomeFragment;
import com.vallenix.android.zjhome.zjvideo.ZJVideoHomeFragment;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;

import unnamed.BroadcastHelper;
import unnamed.NavigationHelper;
import unnamed.PrivacyDialog;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Backend backend;

    /**
     * Signs in as the seed's user 1001 with the subjects update of the app's sign-in, which makes
     * the study target's quiz the favourite one.
     */
    public static Backend signIn() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        // The base URL comes from a system property, and the JSON body pairs course set 301 with
        // quiz 1101.
        Request put = new Request.Builder().url(System.getProperty("vallenix.api.base") + "/android/jszp/subjects")
                .put(RequestBody.create("[{\"courseSetId\":301,\"quizId\":1101}]", MediaType.get("application/json"))).build();
        // try-with-resources closes the response; any unsuccessful status fails the sign-in.
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(put).execute()) {
            assertTrue(response.isSuccessful());
        }
        // Only the id is set on the session user, matching user 1001 whom the backend signed in.
        User user = new User();
        user.setId(1001);
        UserSession.getInstance().setUser(user);
        return backend;
    }

    public static void signOut(Backend backend) throws Exception {
        // The home is closed before the backend goes down, so it stops answering bus events first.
        close();
        backend.shutdown();
        UserSession.getInstance().setUser(null);
    }

    /** Runs the main looper until done, up to 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Deadline-based rather than counted: up to 20 s of 30 ms sleeps, each followed by 30 ms
        // of main-looper time so delayed posts come due. It returns silently on timeout.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
    }

    /** The home open() opened last, closed on signOut: the app's event bus outlives a test, and an open home answers its events. */
    public static ActivityController<HomeActivity> opened;

    /** Opens the home as the start and the logins do, and waits for its first tab's page. */
    public static HomeActivity open() throws InterruptedException {
        Intent intent = NavigationHelper.homeIntent(RuntimeEnvironment.getApplication(), true);
        // The controller is kept, not just the activity, so close() can later drive pause, stop
        // and destroy.
        opened = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = opened.get();
        // The first tab's fragment is registered under the tag "exercise" once the home is ready.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("exercise") != null);
        return home;
    }

    /** Closes the home open() opened last, if any. */
    public static void close() {
        if (opened != null) {
            // Runs the lifecycle through to destroy, and clearing opened makes a second close() do
            // nothing.
            opened.pause().stop().destroy();
            opened = null;
        }
    }

    /** Taps the tab named so and returns its page once it shows. */
    public static Fragment select(HomeActivity home, String tab) throws InterruptedException {
        // Tabs are found by name. The wait requires the fragment under the same tag to both exist
        // and be visible, because a tab's fragment can already be added but hidden.
        home.tabManager.findTabView(tab).performClick();
        FragmentManager fragments = home.getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(tab) != null && fragments.findFragmentByTag(tab).isVisible());
        return fragments.findFragmentByTag(tab);
    }

    @Before
    public void start() throws Exception {
        backend = signIn();
    }

    @After
    public void stop() throws Exception {
        signOut(backend);
    }

    @Test
    public void fiveTabsTheExerciseOneShownAndATapShowsItsPageAndTellsTheTabs() throws Exception {
        // Running the after-consent init first makes the exercise tab a TikuHomeFragment rather
        // than the consent-free page.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        HomeActivity home = open();
        ViewGroup bar = home.findViewById(R.id.home_tab_bar);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            texts.add(((TextView) bar.getChildAt(i).findViewById(R.id.tab_item_text)).getText().toString());
        }
        assertEquals("[练习, 视频, 课程, 发现, 我]", texts.toString());
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment exercise = fragments.findFragmentByTag("exercise");
        assertTrue(exercise instanceof TikuHomeFragment);
        assertTrue(bar.getChildAt(0).isSelected());

        List<Intent> sent = new ArrayList<>();
        // The receiver is registered before the tap and stopped in finally, so it never outlives
        // the test.
        BroadcastHelper receiver = new BroadcastHelper().register("home.tab.click", sent::add);
        receiver.start();
        try {
            assertTrue(select(home, "lecture") instanceof ZJLectureHomeFragment);
        } finally {
            receiver.stop();
        }
        // Switching tabs hides the previous fragment rather than removing it, so the same object
        // is still found.
        assertTrue(exercise.isHidden());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        // The tab's name and place: the exercise tab's home pauses its card when another is chosen.
        assertEquals("lecture", sent.get(0).getStringExtra("home.tab.name"));
        assertEquals(2, sent.get(0).getIntExtra("home.tab.index", -1));
    }

    @Test
    public void beforeConsentTheTabsAreConsentFreeAndTheVideoTabAsksForIt() throws Exception {
        HomeActivity home = open();
        FragmentManager fragments = home.getSupportFragmentManager();
        // Without the after-consent init, the exercise tab holds the consent-free page.
        assertTrue(fragments.findFragmentByTag("exercise") instanceof TikuNoPrivacyFragment);

        home.tabManager.findTabView("tab_zjvideo").performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The tap opens the consent dialog instead of switching tabs, so the current tab stays
        // "exercise".
        assertTrue(prompt instanceof PrivacyDialog && prompt.isShowing());
        assertEquals("exercise", home.tabManager.getCurrentTab());

        // Agreeing there brings in the full tabs.
        prompt.findViewById(R.id.privacy_dialog_agree).performClick();
        // Agreeing replaces the exercise fragment, so the wait is on its new type.
        waitFor(() -> fragments.findFragmentByTag("exercise") instanceof TikuHomeFragment);
        assertTrue(fragments.findFragmentByTag("exercise") instanceof TikuHomeFragment);
        assertTrue(select(home, "tab_zjvideo") instanceof ZJVideoHomeFragment);
    }

    @Test
    public void theHomesProgressClosesWhenItsLoadEnds() throws Exception {
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        HomeActivity home = open();
        TikuHomeFragment exercise = (TikuHomeFragment) home.getSupportFragmentManager().findFragmentByTag("exercise");
        waitFor(() -> exercise.viewPager.getAdapter() != null);
        // Once the exercise pager has an adapter the home's load is over, and the latest dialog,
        // its progress dialog, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
