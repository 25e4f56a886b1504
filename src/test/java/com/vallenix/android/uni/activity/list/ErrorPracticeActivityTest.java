/*
 * Checks that a keypoint with wrongly answered questions is listed for error practice and starts
 * an error exercise. A tourist login on a worker thread saves the session. Two raw requests
 * through the app's own OkHttp client then create a paper exercise for paper 902 and submit
 * answers to it. The activity is opened through ActivityNavigator, and its first fragment's list
 * is polled until it has rows. Tapping the first row must start an activity whose exercise.request
 * extra mentions error. The session user and the backend are reset in finally.
 */
package com.vallenix.android.uni.activity.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.backend.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ActivityNavigator;
import unnamed.ApiServiceFactory;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ErrorPracticeActivityTest {

    @Test
    public void aKeypointWithWrongAnswersStartsAnErrorPractice() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The id from the POST response forms the path of the answers PUT that follows, so the
            // two requests must run in this order.
            JSONObject exercise = background(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return send("POST", "exercises", "{\"type\":\"paper\",\"paperId\":902}");
            });
            // 30101 and 30201 of paper 902 answered wrongly.
            background(() -> send("PUT", "exercises/" + exercise.getInt("id") + "/answers", "{\"version\":1,\"status\":1,"
                    + "\"userAnswers\":[{\"questionIndex\":0,\"questionId\":30101,\"answer\":\"0\"},"
                    + "{\"questionIndex\":1,\"questionId\":30201,\"answer\":\"3\"}]}"));
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.startCourseActivity(home, ErrorPracticeActivity.class, 201);
            ErrorPracticeActivity practice = Robolectric.buildActivity(ErrorPracticeActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ListView list = null;
            // The list is looked up again on each pass because the fragment's view may not exist
            // yet. After 100 passes without rows, the lines below fail.
            for (int i = 0; i < 100 && (list == null || list.getCount() == 0); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                list = (ListView) practice.getSupportFragmentManager().getFragments().get(0).getView();
            }
            // The bracketed 2 in the first row matches the two answers submitted above.
            assertEquals("语文基础知识（2）", list.getItemAtPosition(0));
            shadowOf(list).performItemClick(0);
            Intent next = shadowOf(practice).getNextStartedActivity();
            // The extra itself is the assertion message, so a failure prints the request that was
            // sent.
            assertTrue(next.getStringExtra("exercise.request"), next.getStringExtra("exercise.request").contains("error"));
        } finally {
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }

    /**
     * Runs the call on a new single-thread executor and blocks for its result. Any exception it
     * throws comes back wrapped in an ExecutionException.
     */
    private static JSONObject background(Callable<JSONObject> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * A request of the signed-in user to the course 201 API, as the app's client sends it.
     */
    private static JSONObject send(String method, String path, String json) throws Exception {
        // The base URL comes from the system property named by Backend.BASE_PROPERTY, and course
        // 201 is fixed in the path. Sending through the app's OkHttp client gives the request the
        // same client setup the app uses.
        Request request = new Request.Builder().url(System.getProperty(Backend.BASE_PROPERTY) + "/android/courses/201/" + path)
                .method(method, RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            // Any status other than 200 fails the test here. Try-with-resources closes the
            // response after its body is read.
            assertEquals(200, response.code());
            return new JSONObject(response.body().string());
        }
    }
}
