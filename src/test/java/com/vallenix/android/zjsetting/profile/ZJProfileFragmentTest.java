/*
 * Checks the home's profile tab in two states. A password-signed-in user sees their name and can
 * open the settings screen, and a tourist sees a sign-in label that opens the login screen.
 */
package com.vallenix.android.zjsetting.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.LoginApi;
import com.vallenix.android.module.zjaccount.login.WxFirstLoginActivity;
import com.vallenix.android.uni.activity.profile.ProfileActivity;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import unnamed.UserSession;

/** The home's "我" tab, here in the tabs shown before the privacy terms are agreed (the same page). */
@RunWith(RobolectricTestRunner.class)
public class ZJProfileFragmentTest {

    /**
     * Clears the session user after each test so the next test does not inherit a signed-in or
     * tourist user.
     */
    @After
    public void signOut() {
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void showsTheUsersNameAndOpensTheSettings() throws Exception {
        // Only this test needs the backend, because the tourist case is set up locally through the
        // session.
        Backend backend = new Backend();
        backend.start();
        try {
            // Signed in as the password login screen does: the answer's user is kept in the session.
            Map<String, String> query = new HashMap<>();
            query.put("phone", "13800000001");
            query.put("password", "demo-pass-1");
            // The login call runs on a separate thread and is awaited with get, so a failed call
            // surfaces here as an ExecutionException.
            User user = Executors.newSingleThreadExecutor().submit(() -> LoginApi.create().passwordLogin(query).c().getData()).get();
            // The user is saved under its phone number, as the password login screen does.
            UserSession.getInstance().saveUser(user.getPhone(), user);
            HomeActivity home = HomeActivityTest.open();
            // Switches the home to the tab registered as "profile" and returns its fragment.
            ZJProfileFragment profile = (ZJProfileFragment) HomeActivityTest.select(home, "profile");
            assertEquals("示例老师", profile.nameView.getText().toString());
            profile.getView().findViewById(com.vallenix.android.zhaojiao.R.id.profile_settings).performClick();
            Intent settings = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(ProfileActivity.class.getName(), settings.getComponent().getClassName());
            // The settings screen must still be open after setup, that is, it accepts the
            // signed-in user.
            assertFalse(Robolectric.buildActivity(ProfileActivity.class, settings).setup().get().isFinishing());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aTouristGetsTheSignInEntry() throws Exception {
        // Saves a tourist id and token in the session, with no backend login.
        UserSession.getInstance().saveTourist(9001, "tourist-token");
        HomeActivity home = HomeActivityTest.open();
        ZJProfileFragment profile = (ZJProfileFragment) HomeActivityTest.select(home, "profile");
        assertEquals("登录", profile.nameView.getText().toString());
        // For a tourist, the name view acts as the sign-in entry.
        profile.nameView.performClick();
        Intent login = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WxFirstLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
