package com.vallenix.android.module.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.zjaccount.login.WxFirstLoginActivity;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrivacyDialog;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensLoginRoute() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.privacy_dialog_agree).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxFirstLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInLaunchOpensHomeWithoutAskingAgain() {
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setId(7);
        UserSession.getInstance().saveUser("demo", user);

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(null, ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.vallenix.android.uni.activity.portal.GwyHomeActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
