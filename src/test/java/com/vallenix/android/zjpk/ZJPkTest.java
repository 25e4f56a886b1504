/*
 * Drives the PK screens (home, match, questions, result, friend room, ranking and record) against
 * a local Backend that is started fresh for each test. setUp signs in, puts a user with id 1001 in
 * the session, saves course 204 with prefix jszpjyzh as the question bank's course list, and
 * builds a plain activity named from as the place routes are opened from. Each next screen is
 * reached by reading the intent that the previous activity started from its shadow and building
 * that activity with Robolectric. await mixes real sleeps with main-looper idling so that backend
 * answers and delayed main-thread work can both land. tearDown stops the backend and clears the
 * session user.
 */
package com.vallenix.android.zjpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjpk.home.ZJPkHomeActivity;
import com.vallenix.android.zjpk.rank.ZJPkRankActivity;
import com.vallenix.android.zjpk.record.ZJPkRecordActivity;
import com.vallenix.android.zjpk.question.ZJPKQuestionFragment;
import com.vallenix.android.zjpk.question.ZJPkQuestionActivity;
import com.vallenix.android.zjpk.result.ZJPkResultActivity;
import com.vallenix.android.zjpk.room.ZJPkRoomActivity;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AccountHolder;
import unnamed.CourseSetHolder;
import unnamed.Router;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ZJPkTest {
    private Backend backend;
    /**
     * Plain starting activity; its shadow records the intents that routes and the static start
     * methods launch from it.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        backend.start();
        UserChallengeActivityTest.signIn();
        // Only the id is set on this user, parsed from a one-field JSON object.
        UserSession.getInstance().setUser(new Gson().fromJson("{\"id\": 1001}", User.class));
        // PKs are played on the current course of the question bank.
        List<CourseWithConfig> courses = new Gson().fromJson("[{\"id\": 204, \"prefix\": \"jszpjyzh\"}]",
                new TypeToken<List<CourseWithConfig>>() { }.getType());
        // The course list is stored under the current course set id and quiz id, which lets the PK
        // screens find course 204 as the current course.
        CourseManager.getInstance().saveCourses(CourseSetHolder.getInstance().getCourseSetId(),
                AccountHolder.getInstance().getQuizId(), courses);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        UserSession.getInstance().setUser(null);
    }

    /**
     * Polls for up to 200 rounds, each one a 20 ms real sleep followed by advancing the paused
     * main looper by 20 ms. It returns silently on timeout, so the caller's next assertion reports
     * the failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Waits with peek, which leaves the intent in place, then takes it with
     * getNextStartedActivity, which removes it, and checks that it targets the expected class.
     */
    private static Intent started(Activity activity, Class<?> type) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the activity that the given activity started, after checking its class, and runs it
     * through setup so it is created, started and resumed.
     */
    private static <T extends Activity> T next(Activity activity, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(activity, type)).setup().get();
    }

    @Test
    public void theHomeShowsTheHitPointsAndStartingSpendsOneAndMatches() throws Exception {
        // The route's prefix and course id match the course saved in setUp.
        Router.getInstance().open(from, "/pk/home/jszpjyzh/204");
        ActivityController<ZJPkHomeActivity> controller = Robolectric.buildActivity(ZJPkHomeActivity.class,
                started(from, ZJPkHomeActivity.class)).setup();
        ZJPkHomeActivity home = controller.get();
        TextView daily = home.findViewById(R.id.viewDailyLabel);
        // The daily label is filled once the backend answers, so the test waits for any text
        // before comparing it.
        await(() -> daily.length() > 0);
        assertEquals("今日未PK", daily.getText().toString());
        assertEquals("示例老师", ((TextView) home.findViewById(R.id.viewNick)).getText().toString());
        assertEquals("获胜3次即可得粉币", ((TextView) home.findViewById(R.id.viewWinInfo)).getText().toString());
        home.findViewById(R.id.viewPkStart).performClick();
        // The point is spent, then the match screen opens for its result.
        Intent[] match = new Intent[1];
        // Drains every for-result intent the home has started so far and keeps the match screen's
        // intent. Other intents are consumed and dropped, so repeated polls do not see them again.
        await(() -> {
            for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
                if (started.intent.getComponent().getClassName().equals(ZJPkMatchActivity.class.getName())) {
                    match[0] = started.intent;
                }
            }
            return match[0] != null;
        });
        // The home passes source type 101, the same value the next test gives
        // ZJPkMatchActivity.start directly.
        assertEquals(101, match[0].getIntExtra("sourceType", 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewStrengthInfo).getVisibility());
        // the home's one-second hit point timer runs until it is destroyed
        controller.destroy();
    }

    /**
     * Returns the question fragment whose arrayIndex is the given page, or null while the pager
     * has not created it yet; await treats null as not ready.
     */
    private static ZJPKQuestionFragment page(ZJPkQuestionActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZJPKQuestionFragment && ((ZJPKQuestionFragment) fragment).arrayIndex == index) {
                return (ZJPKQuestionFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aMatchedPkIsAnsweredQuestionByQuestionAndEndsWithItsResult() throws Exception {
        ZJPkMatchActivity.start(from, 101);
        ZJPkMatchActivity match = next(from, ZJPkMatchActivity.class);
        ZJPkQuestionActivity questions = next(match, ZJPkQuestionActivity.class);
        // The backend's PK has five questions, and the loop below answers each one in turn.
        int count = questions.pkQuestionBean.questionIds.size();
        assertEquals(5, count);
        for (int i = 0; i < count; i++) {
            // Copied into an effectively final local so the await lambdas can capture it.
            int index = i;
            await(() -> page(questions, index) != null && page(questions, index).question != null);
            ViewGroup options = page(questions, index).getView().findViewById(com.vallenix.android.zhaojiao.R.id.pk_question_options);
            // Always picks the second option; the test checks only that the flow advances, not
            // whether the answer is right.
            options.getChildAt(1).performClick();
            // After the last answer the pager does not move past the final index, so finishing the
            // activity also ends the wait.
            await(() -> questions.isFinishing() || questions.binding.viewPager.getCurrentItem() > index);
        }
        ZJPkResultActivity result = next(questions, ZJPkResultActivity.class);
        // The robot has answered all, so the result is known: the user's score is the one answered to.
        assertEquals(questions.binding.leftScore.getNumber(), result.myResult.score);
        assertNotNull(result.opponentResult);
        // Any of the three listed status codes passes, so the check does not depend on which of
        // them the backend reports.
        assertTrue(result.myResult.userStatus == 2002 || result.myResult.userStatus == 2003 || result.myResult.userStatus == 2005);
        assertEquals(View.VISIBLE, result.binding.viewContentResult.getVisibility());
        // Back on the home, the day counts as played after this one PK.
        Router.getInstance().open(from, "/pk/home/jszpjyzh/204");
        ActivityController<ZJPkHomeActivity> controller = Robolectric.buildActivity(ZJPkHomeActivity.class,
                started(from, ZJPkHomeActivity.class)).setup();
        TextView daily = controller.get().findViewById(R.id.viewDailyLabel);
        await(() -> daily.length() > 0);
        assertEquals("今日已PK", daily.getText().toString());
        controller.destroy();
    }

    @Test
    public void aFriendRoomIsMadeAndGivingUpLeavesIt() throws Exception {
        // Same pattern as the started helper, written out inline for the room screen.
        Router.getInstance().open(from, "/pk/friendRoom");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ZJPkRoomActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ZJPkRoomActivity> controller = Robolectric.buildActivity(ZJPkRoomActivity.class, intent).setup();
        ZJPkRoomActivity room = controller.get();
        // The room's nicknames and button labels are filled only once pkRoomInfoBean has arrived.
        await(() -> room.pkRoomInfoBean != null);
        assertEquals("示例老师", room.binding.nickMine.getText().toString());
        assertEquals("邀请好友", room.binding.invite.getText().toString());
        // Giving up finishes the room, and the wait ends as soon as isFinishing turns true.
        room.binding.giveup.performClick();
        await(room::isFinishing);
        assertTrue(room.isFinishing());
        // the room asks for its state every few seconds until it is destroyed
        controller.destroy();
    }

    @Test
    public void theRankingListsTheWeeksWinnersAndTheRecordIsEmptyBeforeAnyPk() throws Exception {
        ZJPkRankActivity.start(from);
        ZJPkRankActivity rank = next(from, ZJPkRankActivity.class);
        // The ranking fills its list asynchronously, so the test waits for the first rows before
        // counting them.
        await(() -> rank.binding.content.getAdapter().getItemCount() > 0);
        // The seed's two robot players, most wins first; the user has none yet.
        assertEquals(2, rank.binding.content.getAdapter().getItemCount());
        // The user's own rank slot shows this text while the user has no wins.
        assertEquals("未上榜", rank.binding.rankMine.getText().toString());
        ZJPkRecordActivity.start(from);
        ZJPkRecordActivity record = next(from, ZJPkRecordActivity.class);
        // The empty record view becomes visible once the backend's empty answer is handled, and
        // the list then has zero rows.
        await(() -> record.binding.noData.getVisibility() == View.VISIBLE);
        assertEquals(0, record.binding.content.getAdapter().getItemCount());
    }
}
