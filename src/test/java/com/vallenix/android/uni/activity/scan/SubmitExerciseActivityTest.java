/*
 * Checks the answer sheet a scanned exercise opens. @Before signs in a tourist and stores it in
 * UserSession, and @After clears the session and stops the backend. The test creates an exercise
 * on paper 902 and saves answers to all its questions with status 0 through HTTP. It then opens
 * the sheet with the course and exercise ids and checks the first row's label. Finally it taps
 * commit and checks that the sheet finishes, that the report and scanner are started, and that the
 * backend then reports status 1.
 */
package com.vallenix.android.uni.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

/**
 * The answer sheet a scanned exercise opens: it lists the exercise's questions with the answers
 * kept so far and hands the exercise in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitExerciseActivityTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            return null;
        }).get();
    }

    @After
    public void signOut() throws Exception {
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void sheetListsTheAnswersAndHandsTheExerciseIn() throws Exception {
        JSONObject exercise = send("POST", "exercises", "{\"type\":\"paper\",\"paperId\":902}");
        int exerciseId = exercise.getInt("id");
        // Every question of the paper is answered; the first with options A and C.
        org.json.JSONArray ids = exercise.getJSONObject("sheet").getJSONArray("questionIds");
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < ids.length(); i++) {
            // Objects are joined with commas. For ids 30101 and 30201 this gives
            // {"questionIndex":0,"questionId":30101,"answer":"0,2"},{"questionIndex":1,"questionId":30201,"answer":"1"}.
            // Option indexes 0 and 2 show later as A and C.
            answers.append(i == 0 ? "" : ",").append("{\"questionIndex\":").append(i).append(",\"questionId\":")
                    .append(ids.getInt(i)).append(",\"answer\":\"").append(i == 0 ? "0,2" : "1").append("\"}");
        }
        // The answers are saved with status 0. The final check expects status 1 only after the
        // sheet hands the exercise in.
        send("PUT", "exercises/" + exerciseId + "/answers", "{\"version\":1,\"status\":0,\"userAnswers\":[" + answers + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitExerciseActivity.class)
                .putExtra("course_id", 201).putExtra("exerciseId", exerciseId);
        SubmitExerciseActivity sheet = Robolectric.buildActivity(SubmitExerciseActivity.class, intent).setup().get();
        ListView list = sheet.findViewById(R.id.list_view);
        // The wait ends once the adapter holds exactly four rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // getView is called with no view to reuse, so the adapter creates the first row, which
        // must be a TextView.
        TextView first = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("1. 多选 AC", first.getText().toString());

        // All are answered: the sheet is handed in at once, then capture and the report open.
        sheet.findViewById(R.id.btn_commit).performClick();
        // Finishing is the sign that the hand-in completed.
        await(sheet::isFinishing);
        // The report is started last, capture before it.
        assertEquals(ReportActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CaptureActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        // The backend's own record of the exercise must now have status 1.
        assertEquals(1, send("GET", "exercises/" + exerciseId, null).getInt("status"));
    }

    /**
     * The loop polls up to 100 rounds of 50 ms, idling the main looper each round. The final
     * assert reads the condition once more.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    /**
     * The call runs on a worker thread against course 201 with the app's OkHttp client and asserts
     * status 200. A GET has no body, and other methods send json as application/json.
     */
    private static JSONObject send(String method, String path, String json) throws Exception {
        Request request = new Request.Builder()
                .url(System.getProperty(Backend.BASE_PROPERTY) + "/android/courses/201/" + path)
                .method(method, method.equals("GET") ? null : RequestBody.create(json, MediaType.get("application/json")))
                .build();
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
                assertEquals(200, response.code());
                return new JSONObject(response.body().string());
            }
        }).get();
    }
}
