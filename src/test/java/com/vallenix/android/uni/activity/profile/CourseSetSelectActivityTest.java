/*
 * Two tests of choosing a course set. The first signs in a tourist, waits for a list of two sets,
 * then checks that confirming the first set (301) asks for a quiz with request code 4, while
 * confirming the second (302) makes it current and finishes with RESULT_OK. The second test uses
 * SingleChoiceListView by itself: a row checked in code is reported to its choice listener.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.ui.SingleChoiceListView;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.CurrentCourseSetHolder;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class CourseSetSelectActivityTest {

    @Test
    public void aMultiQuizSetAsksForTheQuizAndAnotherIsTakenAtOnce() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Tourist login and session save run off the test thread; get() blocks until both
            // finish.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            CourseSetSelectActivity select = Robolectric.buildActivity(CourseSetSelectActivity.class).setup().get();
            SingleChoiceListView list = select.findViewById(R.id.list_view);
            // Polls up to about 5 s until the adapter holds both sets.
            for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(2, list.getAdapter().getCount());

            // The first set (301) has several quizzes: the quiz choice opens for an answer.
            select.findViewById(R.id.checked_right).performClick();
            // The quiz choice is started for a result with request code 4, and the select screen
            // stays open waiting for it.
            ShadowActivity.IntentForResult quiz = shadowOf(select).getNextStartedActivityForResult();
            assertEquals(QuizSelectActivity.class.getName(), quiz.intent.getComponent().getClassName());
            assertEquals(4, quiz.requestCode);

            list.setItemChecked(1, true, true);
            select.findViewById(R.id.checked_right).performClick();
            // Set 302 needs no quiz choice, so confirming it stores 302 as current and finishes at
            // once with RESULT_OK.
            assertEquals(302, CurrentCourseSetHolder.getInstance().getCurrentId());
            assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
            assertTrue(select.isFinishing());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aNewlyCheckedRowIsToldToTheListener() {
        // Built on the application context alone, with no activity or backend.
        SingleChoiceListView list = new SingleChoiceListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_single_choice, new String[]{"一", "二"}));
        // A one-element array lets the listener lambda record the position; -1 means nothing was
        // reported.
        int[] told = {-1};
        list.setOnChoiceChangedListener(position -> told[0] = position);
        // The two-argument setItemChecked, with no listener flag passed, still reaches the
        // listener.
        list.setItemChecked(1, true);
        assertEquals(1, told[0]);
    }
}
