/*
 * Robolectric test of the grouped quiz picker against a local backend. With a tourist signed in
 * and the course set loaded, the activity is built directly with the back.able extra. The test
 * waits for the groups, picks the second quiz and confirms. It then expects RESULT_OK with quiz
 * 1102 stored.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.CurrentCourseSetHolder;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class QuizSelectCollapseActivityTest {

    @Test
    public void quizzesComeInSchoolSectionsAndTheChosenOneIsStored() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                CurrentCourseSetHolder.getInstance().load();
                return null;
            }).get();
            // The screen is opened directly with back.able set to true instead of through
            // ActivityNavigator.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizSelectCollapseActivity.class)
                    .putExtra("back.able", true);
            QuizSelectCollapseActivity activity = Robolectric.buildActivity(QuizSelectCollapseActivity.class, intent).setup().get();
            ExpandableListView list = activity.findViewById(R.id.quiz_select_list);
            // The groups arrive from the backend, so this idles until at least one group exists or
            // about 5 s pass.
            for (int i = 0; i < 100 && list.getExpandableListAdapter().getGroupCount() == 0; i++) {
                idle();
            }
            // 小学 (two quizzes) and 中学 (one); with no quiz yet the first quiz is chosen and its group open.
            assertEquals(2, list.getExpandableListAdapter().getGroupCount());
            assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
            assertTrue(list.isGroupExpanded(0));
            // In flat positions, the expanded first group's header is 0 and its two quizzes are 1
            // and 2, so position 2 clicks the second quiz of the first group.
            list.performItemClick(null, 2, 0);
            activity.findViewById(R.id.checked_right).performClick();
            // Confirming sends the choice, so this polls until the activity finishes before
            // checking its result and the stored quiz id.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                idle();
            }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals(1102, UserPrefs.getInstance().getQuizId());
        } finally {
            // The stored user and quiz stay in singletons that outlive the test.
            User user = UserPrefs.getInstance().getUser();
            // Clearing the quiz before saving keeps the next test's tourist, who gets the same id,
            // from starting with this choice.
            user.setQuiz(null);
            UserPrefs.getInstance().saveUser(user);
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }

    /**
     * Sleeps 50 ms for the backend, then runs the tasks posted to the main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }
}
