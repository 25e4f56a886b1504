/*
 * Each test gets a fresh Backend, a tourist session and a loaded current course set from @Before,
 * plus a bare activity to launch screens from. @After signs out, refreshes UserPrefs and stops the
 * backend. The exam room is opened from the MkdsInfo fetched for exam 501 and must show one pager
 * page per question, after which the exam's exercise must be readable from the backend. The report
 * test first creates and answers the exercise with raw requests, then follows the report's
 * all-solutions button to the solutions pager. A room launched without its extras must finish by
 * itself.
 */
package com.vallenix.android.uni.activity.mokao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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
import unnamed.CurrentCourseSetHolder;
import unnamed.MkdsInfoLogic;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

/**
 * The mock exam (seed exam 501 of course 201, paper 901 of 12 questions) from its room to its
 * report and solutions.
 */
@RunWith(RobolectricTestRunner.class)
public class MkdsScreensTest {
    /**
     * Path of the exam's exercise, relative to the backend base URL. POST creates it, GET reads
     * it, and the /answers suffix takes submitted answers.
     */
    private static final String EXAM = "/android/jszpxxyw/mkds/501/exercise";
    private Backend backend;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        background(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            // Runs in the same blocking task, after the session is saved, so the load is done as
            // the signed-in tourist.
            CurrentCourseSetHolder.getInstance().load();
            return null;
        });
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void signOut() throws Exception {
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void theExamRoomMakesTheExamExerciseAndShowsItsQuestions() throws Exception {
        // Fetched on a worker thread because the call waits on the backend.
        MkdsInfo exam = background(() -> MkdsInfoLogic.getInstance().getMkdsInfo(501, 1));
        ActivityNavigator.toMkdsExam(home, exam);
        MkdsQuestionActivity room = Robolectric.buildActivity(MkdsQuestionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = room.findViewById(R.id.view_pager);
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            idle();
        }
        assertEquals(12, pager.getAdapter().getCount());
        // send asserts a 200 status, so this GET succeeding shows that opening the room created
        // the exam's exercise.
        assertNotNull(background(() -> send("GET", EXAM, null)));
    }

    @Test
    public void theExamRoomOpenedWithoutItsExamCloses() {
        // Built with no intent, the room is only created and destroyed. isFinishing must be true,
        // meaning the room called finish during create.
        assertTrue(Robolectric.buildActivity(MkdsQuestionActivity.class).create().destroy().get().isFinishing());
    }

    @Test
    public void theHandedInExamsReportOpensItsSolutions() throws Exception {
        // The exercise is created with an empty JSON body and then given one answer before the
        // report is opened.
        background(() -> send("POST", EXAM, "{}"));
        background(() -> send("PUT", EXAM + "/answers", "{\"version\":1,\"status\":1,"
                + "\"userAnswers\":[{\"questionIndex\":0,\"questionId\":30101,\"answer\":\"1\"}]}"));
        ActivityNavigator.toMkdsReport(home, 201, 501);
        MkdsReportActivity report = Robolectric.buildActivity(MkdsReportActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View all = null;
        // The all-solutions button is looked up again each pass and must actually be shown, not
        // just present, before it is clicked.
        for (int i = 0; i < 100 && (all == null || !all.isShown()); i++) {
            idle();
            all = report.findViewById(R.id.btn_all_solution);
        }
        // The mock exam report's own bar title.
        assertEquals("模考报告", ((android.widget.TextView) report.findViewById(R.id.report_bar)
                .findViewById(R.id.text_title)).getText().toString());
        all.performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        MkdsSolutionActivity solutions = Robolectric.buildActivity(MkdsSolutionActivity.class, next).setup().get();
        ViewPager pager = solutions.findViewById(R.id.view_pager);
        // Waits until the solutions pager has pages; it must then hold all 12 questions of paper
        // 901.
        for (int i = 0; i < 100 && (pager.getAdapter() == null || pager.getAdapter().getCount() == 0); i++) {
            idle();
        }
        assertEquals(12, pager.getAdapter().getCount());
    }

    private static <T> T background(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static JSONObject send(String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url(System.getProperty(Backend.BASE_PROPERTY) + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return new JSONObject(response.body().string());
        }
    }

    /**
     * One polling step: about 50 ms of real time for the backend and worker threads, then the
     * queued main-looper tasks are run.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }
}
