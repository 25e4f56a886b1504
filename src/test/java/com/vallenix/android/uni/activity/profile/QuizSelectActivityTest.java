/*
 * Robolectric test of quiz selection against a local backend. After a tourist signs in and the
 * current course set loads on a worker thread, a bare activity asks ActivityNavigator for the quiz
 * screen, and the started intent is used to build QuizSelectActivity. The test waits for the list,
 * picks the second quiz and confirms. It then expects the home screen to open with quiz 1102
 * stored on the user.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.ActivityNavigator;
import unnamed.CurrentCourseSetHolder;
import unnamed.NavigationHelper;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class QuizSelectActivityTest {

    @Test
    public void choosingAQuizStoresItAndGoesHome() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                CurrentCourseSetHolder.getInstance().load();
                return null;
            }).get();
            // A plain Activity serves only as the caller; the intent it starts, carrying the
            // navigator's extras, is replayed into the real screen.
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.toSelectQuiz(home, true, false);
            QuizSelectActivity activity = Robolectric.buildActivity(QuizSelectActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ListView list = activity.findViewById(R.id.quiz_select_list);
            // The list fills from a backend reply, so this idles until it has rows or about 5 s
            // pass.
            for (int i = 0; i < 100 && list.getCount() == 0; i++) {
                idle();
            }
            // The multi-quiz course set 301 has three quizzes.
            assertEquals(3, list.getCount());
            // Position 1 is the second of the three quizzes, which the last assert expects to have
            // id 1102.
            shadowOf(list).performItemClick(1);
            activity.findViewById(R.id.checked_right).performClick();
            Intent next = null;
            // Confirming saves asynchronously, so this polls for the started activity, which
            // getNextStartedActivity hands out once and then removes.
            for (int i = 0; i < 100 && next == null; i++) {
                idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(NavigationHelper.HOME_ACTIVITY, next.getComponent().getClassName());
            assertEquals(1102, UserPrefs.getInstance().getUser().getQuiz().getId());
        } finally {
            // The session, the stored user and the chosen quiz are kept in singletons that outlive
            // the test, and the next backend gives the next tourist the same id.
            User user = UserPrefs.getInstance().getUser();
            user.setQuiz(null);
            UserPrefs.getInstance().saveUser(user);
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }

    /**
     * One polling step: waits 50 ms for background work, then runs whatever that work posted to
     * the main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }
}
