/*
 * Before each test a local Backend starts, a tourist signs in and is saved, the course set loads,
 * and exam 501 is handed in with raw HTTP through the app's client. After each test the user is
 * cleared, the prefs refreshed and the server shut down. The test taps the mock exam entry in the
 * function list and polls for the activity it starts. It then builds that home screen from the
 * intent and polls until its main wrapper shows. Last, it checks the labels and the report
 * summary.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.profile.FunctionListActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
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
import unnamed.CurrentCourseSetHolder;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

/**
 * The function list's mock exam entry, once the seed exam 501 (12 questions, full mark 100) is
 * handed in, opens the mock exam home with its report.
 */
@RunWith(RobolectricTestRunner.class)
public class MkdsHomeActivityTest {
    /**
     * POST to this path starts the exercise; PUT to its answers path hands it in.
     */
    private static final String EXAM = "/android/jszpxxyw/mkds/501/exercise";
    private Backend backend;

    @Before
    public void handInTheExam() throws Exception {
        backend = new Backend();
        backend.start();
        // The whole setup runs on one worker thread, and get() blocks, so any failure fails the
        // setup.
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            CurrentCourseSetHolder.getInstance().load();
            // Must come before the PUT, which answers the exercise this starts.
            send("POST", EXAM, "{}");
            // Three of the twelve answered right: 25 points.
            return send("PUT", EXAM + "/answers", "{\"version\":1,\"status\":1,\"userAnswers\":["
                    + "{\"questionIndex\":0,\"questionId\":30101,\"answer\":\"1\"}]}");
        }).get();
    }

    @After
    public void signOut() throws Exception {
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void theMockExamEntryOpensTheHomeWithTheHandedInReport() throws Exception {
        FunctionListActivity functions = Robolectric.buildActivity(FunctionListActivity.class).setup().get();
        functions.findViewById(R.id.funcMkds).performClick();
        Intent next = null;
        // The entry starts the next screen only after asynchronous work, so this polls up to 100
        // times. On timeout next stays null and the test then fails on it.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(functions).getNextStartedActivity();
        }
        assertEquals(MkdsHomeActivity.class.getName(), next.getComponent().getClassName());
        MkdsHomeActivity home = Robolectric.buildActivity(MkdsHomeActivity.class, next).setup().get();
        // Polls, about 5 s at most, until the wrapper is shown.
        for (int i = 0; i < 100 && !home.findViewById(R.id.mkds_home_main_wrapper).isShown(); i++) {
            idle();
        }
        assertEquals("教师招聘", text(home, R.id.mkds_history_label));
        // The status bar is hidden for this handed-in exam.
        assertEquals(View.GONE, home.findViewById(R.id.mkds_status_bar).getVisibility());
        assertEquals("小学语文", text(home, R.id.mkds_home_report_title));
        // The single hand-in from the setup is the only attendee counted.
        assertEquals("共1人参加", text(home, R.id.mkds_home_report_attend));
    }

    private static String text(MkdsHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the report test's helper, this one returns the response body as a string rather than
     * the status code.
     */
    private static String send(String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url(System.getProperty(Backend.BASE_PROPERTY) + path)
                .method(method, RequestBody.create(json, MediaType.get("application/json"))).build();
        return ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * One polling step: sleep 50 ms, then run the tasks queued on the main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }
}
