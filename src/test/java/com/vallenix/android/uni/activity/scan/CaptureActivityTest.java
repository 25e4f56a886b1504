/*
 * Checks the QR scanner and its links to the help and history screens. The first test builds the
 * scanner without a backend. It checks that the preview container holds one view and that the left
 * and right header buttons start the help and history screens. The second test signs in through
 * the HomeActivityTest helpers and creates one exercise on paper 901 for course 201. It then walks
 * from the home screen through the profile to the scanner, and checks that the history it opens
 * has course 201 and lists exactly that exercise.
 */
package com.vallenix.android.uni.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vallenix.android.uni.activity.list.ExerciseHistoryActivity;
import com.vallenix.android.uni.activity.profile.ProfileActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi.CreateExerciseForm;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import unnamed.CreateExerciseApi;

/**
 * The QR scanner: it shows the camera's preview and leads to its help and its history.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scannerShowsThePreviewAndOpensItsHelp() {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The preview container must hold exactly one child view, the preview itself.
        assertEquals(1, ((ViewGroup) capture.findViewById(R.id.capture_preview)).getChildCount());

        capture.findViewById(R.id.checked_left).performClick();
        assertEquals(ScanHelpActivity.class.getName(),
                shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
        // 记录: the exercises done.
        capture.findViewById(R.id.checked_right).performClick();
        assertEquals(ExerciseHistoryActivity.class.getName(),
                shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHistoryReachedFromTheHomeListsTheUsersExerciseOfItsCourse() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            // The exercise is created on a worker thread, and get() waits for it, so it exists
            // before the history list loads.
            Executors.newSingleThreadExecutor().submit(() -> new CreateExerciseApi(201, CreateExerciseForm.genPaperForm(901)).create()).get();
            HomeActivity home = HomeActivityTest.open();
            // Navigation starts only after the course has loaded, since the history intent is
            // expected to carry its id.
            HomeActivityTest.waitFor(() -> CourseManager.getInstance().getCourse() != null);
            // 我 → 个人中心 → 扫一扫 (its guide the first time, then the scanner) → 记录.
            HomeActivityTest.select(home, "profile").getView().findViewById(R.id.profile_settings).performClick();
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // The entry is tapped twice, recording two starts.
            profile.findViewById(R.id.cell_scan).performClick();
            profile.findViewById(R.id.cell_scan).performClick();
            // One recorded start is taken and dropped, and the one taken next builds the scanner.
            shadowOf(profile).getNextStartedActivity();
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
            capture.findViewById(R.id.checked_right).performClick();
            Intent records = shadowOf(capture).getNextStartedActivity();
            // The scanner's history button passes the current course's id, 201.
            assertEquals(201, records.getIntExtra("course_id", 0));
            ListView list = Robolectric.buildActivity(ExerciseHistoryActivity.class, records).setup().get().findViewById(R.id.list_view);
            // The wait ends when the list holds a row beyond its footers.
            HomeActivityTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
            // Real rows are the count minus headers and footers. Exactly 1 means only the exercise
            // created above is listed.
            assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        } finally {
            // The helper signs out and stops the backend even when an assertion fails.
            HomeActivityTest.signOut(backend);
        }
    }
}
