/*
 * Hands in exam 501 with raw HTTP calls through the app's own OkHttp client, then opens the
 * general report screen with exerciseId, course_id and a xingce score. It polls until the report
 * header shows, then checks the fragment type, the title, the share button and the hidden tip. The
 * second test checks that the screen closes during create when the score extra is missing. The
 * user is cleared and the server stopped in finally.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.feature.mkds.fragment.UnionJamReportFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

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
import unnamed.ApiServiceFactory;
import unnamed.CurrentCourseSetHolder;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class GeneralMkdsReportActivityTest {
    /**
     * The POST to this path starts the exercise, and the PUT to its answers path hands it in.
     */
    private static final String EXAM = "/android/jszpxxyw/mkds/501/exercise";

    /**
     * Runs the call on a new single-thread executor and blocks for its result; a thrown exception
     * comes back wrapped by get().
     */
    private static <T> T background(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * The base URL comes from the system property that Backend exposes. Using the app's client
     * means these requests go out the same way the app's own requests do. Returns only the status
     * code, and try-with-resources closes the response.
     */
    private static int send(String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url(System.getProperty(Backend.BASE_PROPERTY) + path)
                .method(method, RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    @Test
    public void showsTheWholeExamReportOfTheHandedInExam() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            background(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                // The course set is loaded before the raw calls are made.
                CurrentCourseSetHolder.getInstance().load();
                // Must come before the PUT, which writes answers to the exercise this call starts.
                send("POST", EXAM, "{}");
                // The returned code is not checked; only the report shown afterwards is.
                return send("PUT", EXAM + "/answers", "{\"version\":1,\"status\":1,"
                        + "\"userAnswers\":[{\"questionIndex\":0,\"questionId\":30101,\"answer\":\"1\"}]}");
            });
            Intent intent = new Intent().putExtra("exerciseId", 501).putExtra("course_id", 201)
                    .putExtra("mkds.xingce.score", 60.0);
            GeneralMkdsReportActivity activity = Robolectric.buildActivity(GeneralMkdsReportActivity.class, intent).setup().get();
            // findViewById may return null until the report is inflated, so the loop runs until
            // the header exists and is shown.
            View header = null;
            for (int i = 0; i < 100 && (header == null || !header.isShown()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                header = activity.findViewById(R.id.mkds_report_header);
            }
            assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof UnionJamReportFragment);
            assertEquals("行测申论总体情况", ((TextView) activity.findViewById(R.id.report_bar)
                    .findViewById(R.id.text_title)).getText().toString());
            assertTrue(activity.findViewById(R.id.bar_item_share).isEnabled());
            // The exam has no share text: no title block above the header.
            assertEquals(View.GONE, activity.findViewById(R.id.header_tip_view).getVisibility());
        } finally {
            UserSession.getInstance().setUser(null);
            backend.shutdown();
        }
    }

    @Test
    public void withoutTheScoreTheScreenCloses() {
        GeneralMkdsReportActivity activity = Robolectric.buildActivity(GeneralMkdsReportActivity.class,
                new Intent().putExtra("exerciseId", 501)).create().get();
        assertTrue(activity.isFinishing());
    }
}
