/*
 * Drives SplashActivity's pages with no user signed in. On the first page the skip control is
 * visible and begin is hidden. Moving the pager to index 3 swaps the two, and clicking begin
 * starts WxFirstLoginActivity and finishes the splash.
 */
package com.vallenix.android.uni.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.zjaccount.login.WxFirstLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void lastPageShowsBeginWhichOpensLoginWhenSignedOut() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.viewSkip.getVisibility());
        assertEquals(View.GONE, activity.viewBegin.getVisibility());

        // Smooth scroll is off, so the page change, and the visibility swap it triggers, happen at
        // once without running an animation.
        activity.viewContent.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, activity.viewBegin.getVisibility());
        assertEquals(View.GONE, activity.viewSkip.getVisibility());

        activity.viewBegin.performClick();
        // getNextStartedActivity pops the intent the click recorded, so it must exist or the next
        // line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxFirstLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
