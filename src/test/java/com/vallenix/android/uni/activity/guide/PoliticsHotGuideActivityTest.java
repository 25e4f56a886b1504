/*
 * Drives the guide shown before a sprint's first use, against a locally started Backend. A tourist
 * login on a worker thread stores the session, and a bare activity launches the guide through
 * ActivityNavigator. The guide's started intent then builds QuestionActivity. Checking the no-more
 * box and pressing the guide button must finish the guide and record it as shown in GuidePrefs. It
 * must also open a question pager whose adapter, once loaded, holds nine pages. The finally block
 * clears the session user, refreshes UserPrefs and shuts the backend down, because these
 * singletons outlive the test.
 */
package com.vallenix.android.uni.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.ActivityNavigator;
import unnamed.GuidePrefs;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PoliticsHotGuideActivityTest {

    @Test
    public void goingOnStartsTheKeypointSprintAndCanSilenceTheGuide() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The login and session save run on a separate thread, keeping the blocking network
            // call off the main thread Robolectric runs on. get() waits for them and rethrows any
            // failure.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            // The function menu's 热点常识 sprint (type 2, id 2) before its guide was seen.
            ActivityNavigator.toSprintGuide(home, 201, 2, 2);
            // The guide is built from the exact intent the navigator started, so it receives the
            // same extras a real launch would.
            PoliticsHotGuideActivity guide = Robolectric.buildActivity(PoliticsHotGuideActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ((CheckBox) guide.findViewById(R.id.guide_no_more)).setChecked(true);
            guide.findViewById(R.id.guide_button).performClick();
            assertTrue(guide.isFinishing());
            assertTrue(GuidePrefs.getInstance().isRedianGuideShown());

            Intent next = shadowOf(guide).getNextStartedActivity();
            QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class, next).setup().get();
            ViewPager pager = questions.findViewById(R.id.view_pager);
            // The questions load asynchronously. The loop sleeps and drains the main looper up to
            // 100 times, about five seconds, until an adapter is set. If none is ever set, the
            // getCount call below throws.
            for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // The seed questions of keypoint 20101's subtree.
            assertEquals(9, pager.getAdapter().getCount());
        } finally {
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }
}
