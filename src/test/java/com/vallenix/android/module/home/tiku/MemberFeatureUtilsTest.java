/*
 * Calls checkMemberFeature for a signed-in non-member in a bare FbActivity. It checks that a
 * membership dialog fragment appears with the course argument, the member-only message and a 了解会员
 * button, and that no weekly-report screen is opened.
 */
package com.vallenix.android.module.home.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MemberFeatureUtilsTest {

    /**
     * Empty FbActivity subclass, giving Robolectric a concrete host.
     */
    public static class Host extends FbActivity {
    }

    @Test
    public void aNonMemberIsOfferedMembershipInsteadOfTheWeeklyReports() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
            MemberFeatureUtils.checkMemberFeature(activity, "shenlun");
            // waitFor polls until the dialog fragment, tagged with its class name, is attached.
            ZjMoreTestSupport.waitFor(() -> activity.getSupportFragmentManager()
                    .findFragmentByTag(MemberFeatureUtils.MemberFeatureDialog.class.getName()) != null);
            MemberFeatureUtils.MemberFeatureDialog dialog = (MemberFeatureUtils.MemberFeatureDialog) activity
                    .getSupportFragmentManager().findFragmentByTag(MemberFeatureUtils.MemberFeatureDialog.class.getName());
            // Runs pending main-looper tasks so the fragment's dialog is created before its views
            // are read.
            ShadowLooper.idleMainLooper();
            assertEquals("shenlun", dialog.getArguments().getString("tiCourse"));
            // The fragment's dialog is an AlertDialog, so its message and positive button are
            // found through android.R.id.message and getButton.
            AlertDialog shown = (AlertDialog) dialog.getDialog();
            assertEquals("会员周报是会员专属权益\n开通会员，享受会员专属权益",
                    ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
            assertEquals("了解会员", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // The weekly reports were not opened.
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        } finally {
            // Shutting down the backend and clearing the user keep the next test from starting
            // signed in.
            backend.shutdown();
            UserSession.getInstance().setUser(null);
        }
    }
}
