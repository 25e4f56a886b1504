/*
 * Plays the start of a combo round against a started backend. It signs in and stores a course list
 * so the exercise has a current course. It then opens the exercise route through Router and builds
 * the activity from the intent Router started. The first option of question one counts as right
 * and moves the index on with a combo of 1; the first option alone on question two is wrong and
 * ends the round in a dialog.
 */
package com.vallenix.android.zjcombo.ui.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjcombo.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.AccountHolder;
import unnamed.CourseSetHolder;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class ZJComboExerciseActivityTest {

    @Test
    public void aRightAnswerLeadsOnAndAWrongOneEndsTheRound() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            // The round is on the current course of the question bank.
            List<CourseWithConfig> courses = new Gson().fromJson("[{\"id\": 204, \"prefix\": \"jszpjyzh\"}]",
                    new TypeToken<List<CourseWithConfig>>() { }.getType());
            // The list is saved under the course set id and quiz id from the holders, and its
            // prefix jszpjyzh matches the first segment of the route opened below.
            CourseManager.getInstance().saveCourses(CourseSetHolder.getInstance().getCourseSetId(),
                    AccountHolder.getInstance().getQuizId(), courses);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Router.getInstance().open(from, "/jszpjyzh/zjcombo/exercise?timeLimit=60");
            // Robolectric records the intent Router started instead of launching it, so
            // getNextStartedActivity hands it over to build the real activity.
            ZJComboExerciseActivity activity = Robolectric.buildActivity(ZJComboExerciseActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            LinearLayout options = activity.findViewById(R.id.viewQuesContainer);
            // An empty option container means the questions are still loading, so the loop polls
            // on the child count.
            for (int i = 0; i < 100 && options.getChildCount() == 0; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(9, activity.questions.size());
            assertEquals("第一题", ((TextView) activity.findViewById(R.id.viewQuesIndex)).getText().toString());

            options.getChildAt(0).performClick();
            // questionIndex leaving 0 shows that the answer was judged and the round moved on.
            for (int i = 0; i < 100 && activity.questionIndex == 0; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(1, activity.answerResult.comboCount);
            assertEquals("第二题", ((TextView) activity.findViewById(R.id.viewQuesIndex)).getText().toString());

            // The second question takes three options; one alone is wrong, and with no reward the round ends.
            options.getChildAt(0).performClick();
            // Polls until the answer is judged wrong and the flag turns false, then checks for the
            // end-of-round dialog.
            for (int i = 0; i < 100 && activity.answerResult.answerResult; i++) {
                UserChallengeActivityTest.idle();
            }
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            backend.shutdown();
        }
    }
}
