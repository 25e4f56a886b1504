/*
 * Robolectric test of the score survey screen against a local backend. After a tourist is signed
 * in on a worker thread, submitting with no score must show a toast and keep the screen open.
 * Picking a score row and submitting must then send the score and close the screen with a thanks
 * toast. The session singletons are reset in finally.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.ui.profile.NpsView;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class NpsActivityTest {

    @Test
    public void aScoreIsNeededThenItIsSentAndTheSurveyCloses() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            NpsActivity survey = Robolectric.buildActivity(NpsActivity.class).setup().get();
            survey.findViewById(R.id.checked_right).performClick();
            // Without a score the check is local, so the toast is there right after the click.
            assertEquals("请先选择一个分数", ShadowToast.getTextOfLatestToast());
            assertFalse(survey.isFinishing());

            NpsView scores = survey.findViewById(R.id.nps_view);
            // Rows run from 10 down: the third is 8.
            NpsView.getItemsContainer(scores).getChildAt(2).performClick();
            assertEquals(8, scores.getScore());
            survey.findViewById(R.id.checked_right).performClick();
            // The send is asynchronous, so this polls for up to about 5 s, idling the main looper
            // so the reply's callback can finish the activity.
            for (int i = 0; i < 100 && !survey.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(survey.isFinishing());
            assertEquals("感谢你的评价", ShadowToast.getTextOfLatestToast());
        } finally {
            // Clears the signed-in user so that other tests in the same process don't inherit it.
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }
}
