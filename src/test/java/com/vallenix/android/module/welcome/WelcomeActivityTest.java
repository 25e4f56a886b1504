/*
 * Tests the launch flow of WelcomeActivity and the singletons it shares with later screens. With
 * no user saved, a privacy dialog appears: agreeing leads to the first-login screen, while
 * disagreeing signs in as a tourist, suggests binding, and on skip reaches home with consent-free
 * tabs. A saved user goes straight home, and ads fetched on one launch show with a countdown on
 * the next, unless the screen is left first. Tests that need the network start a Backend and shut
 * it down in finally.
 */
package com.vallenix.android.module.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.zjaccount.login.SuggestBindWxActivity;
import com.vallenix.android.module.zjaccount.login.WxFirstLoginActivity;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.module.home.TikuNoPrivacyFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.vallenix.backend.Backend;

import java.util.concurrent.TimeUnit;

import unnamed.AdManager;
import unnamed.PrivacyDialog;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensLoginRoute() {
        // Setup alone shows the PrivacyDialog when no user is saved.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.privacy_dialog_agree).performClick();
        // Idling lets the agree action start its route before the intent is read.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxFirstLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingSignsInAsTouristAndSkippingTheBindSuggestionOpensHome() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The tourist sign-in waits on the backend, so the next screen is polled for instead
            // of read at once.
            ShadowDialog.getLatestDialog().findViewById(R.id.privacy_dialog_disagree).performClick();
            Intent next = awaitStarted(activity);
            assertEquals(SuggestBindWxActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(UserSession.getInstance().isGuest());

            SuggestBindWxActivity suggest = Robolectric.buildActivity(SuggestBindWxActivity.class, next).setup().get();
            // Three seconds of scheduled main-looper work run before skip is pressed.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            suggest.skip.performClick();
            next = awaitStarted(suggest);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

            // Without consent the home's tabs are the consent-free ones.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            // The home's "exercise" tab is TikuNoPrivacyFragment when consent was refused.
            assertTrue(home.getSupportFragmentManager().findFragmentByTag("exercise") instanceof TikuNoPrivacyFragment);
        } finally {
            backend.shutdown();
        }
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, and returns null if nothing started, so the
     * caller fails when reading the component.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void loggedInLaunchOpensHomeWithoutAskingAgain() {
        // Initialising as after consent and saving user 7 under the "demo" token gives a signed-in
        // launch.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setId(7);
        UserSession.getInstance().saveUser("demo", user);

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // No dialog: home starts straight away and the welcome screen finishes.
        assertEquals(null, ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adFetchedOnOneLaunchShowsWithCountdownOnTheNextThenOpensHome() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            WelcomeActivity first = launchSignedInOnce();
            // The first launch has no cached ad yet, so the ad view stays hidden.
            assertEquals(View.GONE, first.adView.getVisibility());

            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.adView.getVisibility());
            // While the ad shows, nothing is started.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // One second in, the countdown label shows 02.
            assertEquals("跳过 02", activity.countDownView.getText().toString());

            // Three more seconds run past the countdown, and home is started.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void leavingDuringTheAdCountdownOpensNothingAfterwards() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            launchSignedInOnce();

            // Back during the ad closes the app.
            ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
            WelcomeActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.adView.getVisibility());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Back one second into the ad, then the full pause-stop-destroy sequence; three
            // seconds later nothing has been started.
            activity.onBackPressed();
            controller.pause().stop().destroy();

            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            backend.shutdown();
        }
    }

    /**
     * Launches the app once as a signed-in user, which opens the home and refreshes the ads in the
     * background for the next launch; waits for them and gives that first launch.
     */
    private static WelcomeActivity launchSignedInOnce() throws InterruptedException {
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setId(7);
        UserSession.getInstance().saveUser("demo", user);
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(first).getNextStartedActivity();
        // Waits up to about 5 s for AdManager to hold ads; if none arrive it returns anyway, and
        // the next launch's ad view check fails.
        for (int i = 0; i < 100 && AdManager.getInstance().getAds(RuntimeEnvironment.getApplication()).isEmpty(); i++) {
            Thread.sleep(50);
        }
        return first;
    }
}
