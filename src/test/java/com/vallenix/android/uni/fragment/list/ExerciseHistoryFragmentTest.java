/*
 * Checks course 201's practice history against a local Backend. Each test logs in and creates a
 * paper exercise on a worker thread, and the second test also hands that exercise in with a raw
 * PUT to its answers endpoint. openLoaded then attaches the fragment and polls until the adapter
 * has rows. A click on the first row must open the question screen for an unfinished exercise, or
 * the report screen for a handed-in one.
 */
package com.vallenix.android.uni.fragment.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi.CreateExerciseForm;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ApiServiceFactory;
import unnamed.CreateExerciseApi;
import unnamed.HostConfig;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class ExerciseHistoryFragmentTest {

    public static class Host extends FbActivity {
    }

    @Test
    public void listsThePracticesAndReopensOne() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The calls run on an executor and get() waits, so the exercise exists before the
            // fragment requests its list.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                return new CreateExerciseApi(201, CreateExerciseForm.genPaperForm(901)).create();
            }).get();
            FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
            ExerciseHistoryFragment fragment = openLoaded(activity);
            ListView list = fragment.getView().findViewById(R.id.list_view);
            // Only the one created exercise belongs to the course, so the list has a single row.
            assertEquals(1, fragment.adapter.getCount());
            android.view.View row = fragment.adapter.getView(0, null, list);
            assertEquals("未完成", ((TextView) row.findViewById(R.id.text_status)).getText().toString());

            // An exercise not handed in reopens in the question screen.
            shadowOf(list).performItemClick(0);
            assertEquals(QuestionActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aHandedInPracticeReopensInItsReport() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                int id = new CreateExerciseApi(201, CreateExerciseForm.genPaperForm(901)).create().getId();
                // The URL is built from HostConfig's base URL, so it reaches the same local
                // backend. The body sends status 1 with no answers, and afterwards the row opens
                // the report.
                Request handIn = new Request.Builder().url(HostConfig.getBaseUrl() + "/android/courses/201/exercises/" + id
                        + "/answers").put(RequestBody.create("{\"version\":1,\"status\":1,\"userAnswers\":[]}",
                        MediaType.get("application/json"))).build();
                // The response code becomes the task's result, but the test does not check it.
                return ApiServiceFactory.getInstance().getOkHttpClient().newCall(handIn).execute().code();
            }).get();
            FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
            ExerciseHistoryFragment fragment = openLoaded(activity);
            shadowOf((ListView) fragment.getView().findViewById(R.id.list_view)).performItemClick(0);
            assertEquals(ReportActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }

    /** Shows course 201's practice history in the activity, once its list has loaded. */
    private static ExerciseHistoryFragment openLoaded(FbActivity activity) throws InterruptedException {
        // The course id goes in the arguments under "course_id" before the fragment is attached;
        // commitNow attaches it synchronously, so getView is ready when polling starts.
        ExerciseHistoryFragment fragment = new ExerciseHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("course_id", 201);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Polls up to 100 times at 50 ms until the adapter has a row, and returns the fragment
        // even on timeout.
        for (int i = 0; i < 100 && fragment.adapter.getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return fragment;
    }
}
