/*
 * Runs the membership banner against a local backend with a signed-in non-member. loadMemberInfo
 * fetches the member state, and bindBanner draws the entry from it. Two clicks on the banner then
 * show the free trial being spent and a membership offer taking its place. The backend and user
 * session are reset in finally so later tests start signed out.
 */
package com.vallenix.android.mkds.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class JamMemberReportBannerTest {

    /**
     * An empty FbActivity subclass, so Robolectric has a concrete activity to host the banner.
     */
    public static class Host extends FbActivity {
    }

    @Test
    public void aNonMemberUsesTheFreeTrialThenIsOfferedMembership() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            AtomicReference<JamMemberReportBanner.MemberInfo> loaded = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            // The override does not call super; it stores the loaded info and releases the latch,
            // so the test can block on the asynchronous load for up to ten seconds.
            JamMemberReportBanner.loadMemberInfo("shenlun", new MutableLiveData<JamMemberReportBanner.MemberInfo>() {
                @Override
                public void setValue(JamMemberReportBanner.MemberInfo info) {
                    loaded.set(info);
                    done.countDown();
                }
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertFalse(loaded.get().isMember);
            // For this user the backend is expected to answer member type 2 with one free view
            // left.
            assertEquals(2, loaded.get().memberType);
            assertEquals(1, loaded.get().trialCount);

            FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
            JamMemberReportBanner banner = new JamMemberReportBanner(activity);
            activity.setContentView(banner);
            AtomicInteger opened = new AtomicInteger();
            banner.bindBanner("shenlun", loaded.get().memberType, false, loaded.get().trialCount, opened::incrementAndGet);
            assertEquals("免费1次查看", banner.entryView.getText().toString());

            // The first click spends the one trial: the callback runs once and the entry switches
            // to the membership prompt.
            banner.rootContainer.performClick();
            ZjMoreTestSupport.waitFor(() -> opened.get() == 1);
            assertEquals(1, opened.get());
            assertEquals("开通会员", banner.entryView.getText().toString());

            // With no trial left, the click shows a dialog instead, and the open callback count
            // stays at 1.
            banner.rootContainer.performClick();
            Dialog advert = ShadowDialog.getLatestDialog();
            assertNotNull(advert);
            assertTrue(advert.isShowing());
            assertEquals(1, opened.get());
        } finally {
            backend.shutdown();
            UserSession.getInstance().setUser(null);
        }
    }
}
