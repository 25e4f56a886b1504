/*
 * Robolectric tests for the self-study room screen, opened by an explicit Intent with zixiId and
 * lessonId both 7101. shown() waits until the fragment whose tag is the page class's full name is
 * visible, then returns it. The first test walks the room page to the exercise page, then to the
 * report, and then out. It checks the presenter's roomState at REPORT and then LEFT, and checks
 * that the activity finishes once the main looper has run for 300 ms. The second hands the
 * exercise in on one screen, then opens a second screen for the same ids. That screen starts at
 * the report, and onReportBack finishes it.
 */
package com.vallenix.android.module.zixi.room;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.room.exercise.ExerciseFragment;
import com.vallenix.android.module.zixi.room.report.ReportFragment;
import com.vallenix.android.module.zixi.room.room.RoomFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    private ActivityController<RoomActivity> open() {
        // Both the room and the lesson use id 7101, so every screen opened by open() shows the
        // same lesson.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class).putExtra("zixiId", 7101L).putExtra("lessonId", 7101L);
        return Robolectric.buildActivity(RoomActivity.class, intent).setup();
    }

    private static Fragment shown(RoomActivity activity, Class<? extends Fragment> page) throws Exception {
        waitFor(() -> {
            // Fragments are looked up by tag, and the tag must equal the class's fully qualified
            // name.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(page.getName());
            return fragment != null && fragment.isVisible();
        });
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(page.getName());
        // The simple class name is the failure message, so a failed check names the page that
        // never showed.
        assertTrue(page.getSimpleName(), fragment != null && fragment.isVisible());
        return fragment;
    }

    @Test
    public void lessonOpensInTheRoomThenItsExerciseIsHandedInForTheReport() throws Exception {
        RoomActivity activity = open().get();
        Fragment room = shown(activity, RoomFragment.class);
        assertEquals("自习进行中", ((TextView) room.requireView().findViewById(R.id.page_info)).getText().toString());
        room.requireView().findViewById(R.id.page_action).performClick();
        Fragment exercise = shown(activity, ExerciseFragment.class);
        TextView info = exercise.requireView().findViewById(R.id.page_info);
        // The info text fills after the page shows, so it is polled before the question count is
        // read.
        waitFor(() -> info.getText().length() > 0);
        assertEquals("本场练习共 3 道题", info.getText().toString());
        exercise.requireView().findViewById(R.id.page_action).performClick();
        Fragment report = shown(activity, ReportFragment.class);
        // The presenter's state has moved to REPORT by the time the report page is visible.
        assertEquals(ZixiRoomPresenter.RoomState.REPORT, activity.getPresenter().roomState.getValue());
        // The exercise handed in has its id, so the answers open without fetching it, and the room closes.
        report.requireView().findViewById(R.id.page_action).performClick();
        assertEquals(ZixiRoomPresenter.RoomState.LEFT, activity.getPresenter().roomState.getValue());
        // The finish runs after a delay, so the main looper is advanced 300 ms before isFinishing
        // is checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLessonHandedInOpensAtItsReportAndBackLeaves() throws Exception {
        RoomActivity first = open().get();
        shown(first, RoomFragment.class).requireView().findViewById(R.id.page_action).performClick();
        Fragment exercise = shown(first, ExerciseFragment.class);
        // The hand-in button is tapped only once it is enabled, after the exercise has loaded.
        waitFor(() -> exercise.requireView().findViewById(R.id.page_action).isEnabled());
        exercise.requireView().findViewById(R.id.page_action).performClick();
        shown(first, ReportFragment.class);

        RoomActivity again = open().get();
        // The second screen opens straight at the report, because the lesson was handed in on the
        // first screen.
        Fragment report = shown(again, ReportFragment.class);
        again.onReportBack();
        assertTrue(again.isFinishing());
    }
}
