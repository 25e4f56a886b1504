package com.vallenix.android.zjcombo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjcombo.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZJComboHomeActivityTest {

    @Test
    public void startingARoundSpendsAHitPoint() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            ZJComboHomeActivity activity = openLoaded().get();
            assertEquals("学员1001", ((TextView) activity.findViewById(R.id.viewNick)).getText().toString());
            assertEquals(5, activity.currentHitPoint);
            assertNotNull(activity.comboConfig);

            activity.findViewById(R.id.viewStart).performClick();
            assertEquals(4, activity.currentHitPoint);
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aRoundStartedJustBeforeAPauseStartsOnResume() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            ActivityController<ZJComboHomeActivity> controller = openLoaded();
            ZJComboHomeActivity activity = controller.get();
            View start = activity.findViewById(R.id.viewStart);
            start.performClick();
            // The star is still flying when the screen pauses.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            assertTrue(start.isEnabled());
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            backend.shutdown();
        }
    }

    /** Signs in and opens the combo home, once the user and the combo settings have loaded. */
    private static ActivityController<ZJComboHomeActivity> openLoaded() throws Exception {
        UserChallengeActivityTest.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJComboHomeActivity.class).putExtra("tiCourse", "jszpjyzh");
        // Once the leaders have loaded, their ticker lays itself out again frame after frame for as
        // long as the screen shows. Robolectric's frames move the clock on by themselves, so the
        // main looper would never be idle: here frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<ZJComboHomeActivity> controller = Robolectric.buildActivity(ZJComboHomeActivity.class, intent).setup();
        ZJComboHomeActivity activity = controller.get();
        for (int i = 0; i < 100 && (activity.userInfo == null || activity.comboConfig == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return controller;
    }
}
