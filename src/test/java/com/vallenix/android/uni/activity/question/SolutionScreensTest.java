/*
 * Checks that each solution screen reached from a keypoint's list pages through that list's
 * questions, and that the function list opens those lists. Each test seeds the backend with HTTP
 * calls as the signed-in tourist for course 201 (collects, notes or exercises). It then navigates
 * from a bare host activity and counts the ViewPager pages of the screen started last. The @Before
 * signs a tourist in and saves its id and token in UserSession. The @After clears that session and
 * stops the backend. pages() and list() both build the most recently started activity from its
 * recorded intent and poll the main looper until its content has loaded.
 */
package com.vallenix.android.uni.activity.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.list.ExerciseHistoryActivity;
import com.vallenix.android.uni.activity.list.QuestionListActivity;
import com.vallenix.android.uni.activity.portal.GwyHomeActivity;
import com.vallenix.android.uni.activity.portal.HomeMenuTest;
import com.vallenix.android.uni.activity.profile.FunctionListActivity;
import com.vallenix.android.uni.data.Keypoint;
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

import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ActivityNavigator;
import unnamed.ApiServiceFactory;
import unnamed.GsonProvider;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

/**
 * The solution screens of a keypoint's lists: each shows the questions its list holds; the function
 * list opens the lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionScreensTest {
    /**
     * The report counts as shown once its fragment manager holds a fragment with this tag.
     */
    private static final String REPORT = "BaseExerciseReportFragment";
    /**
     * The keypoint 20101 as JSON, parsed into a Keypoint for the browse navigation.
     */
    private static final String KEYPOINT = "{\"id\":20101,\"name\":\"语文基础知识\"}";
    private Backend backend;
    /**
     * A plain activity used only as the context that starts screens, so their intents can be read
     * from its shadow.
     */
    private Activity home;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        // The login runs on a worker thread, and get() waits for it and for the saved session
        // before any test body runs.
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            return null;
        }).get();
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void signOut() throws Exception {
        // The singleton session and prefs are reset before the backend stops, so a tourist signed
        // in by one test is not carried into the next.
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void giantSolutionsShowTheKeypointsGiantQuestions() throws Exception {
        // Course 201, the keypoint and -1 are handed to the browse navigation, which records its
        // start on home for pages() to pick up.
        ActivityNavigator.toBrowse(home, 201, GsonProvider.parse(KEYPOINT, Keypoint.class), -1);
        // 30101 and 30201 are the seed's giant questions under 20101.
        assertEquals(2, pages(GiantSolutionActivity.class));
    }

    @Test
    public void collectSolutionsShowTheCollectedQuestions() throws Exception {
        // Two questions are collected, so the collect screen built from the collects list root
        // must show 2 pages.
        send("POST", "collects/30102", "");
        send("POST", "collects/30203", "");
        ActivityNavigator.navigate(home, CollectSolutionActivity.class, 201, listRoot("collects"), -1);
        assertEquals(2, pages(CollectSolutionActivity.class));
    }

    @Test
    public void noteSolutionsShowTheNotedQuestions() throws Exception {
        // A single note gives the note screen exactly 1 page.
        send("PUT", "notes/30103", "{\"content\":\"形近字\"}");
        ActivityNavigator.navigate(home, NoteSolutionActivity.class, 201, listRoot("notes"), -1);
        assertEquals(1, pages(NoteSolutionActivity.class));
    }

    @Test
    public void wrongSolutionsShowTheWronglyAnsweredQuestions() throws Exception {
        // An exercise on paper 902 is created. Its id, read from the response, addresses the
        // answers call below.
        JSONObject exercise = send("POST", "exercises", "{\"type\":\"paper\",\"paperId\":902}");
        // 30101 (correct "1") answered wrongly, 30201 left out: only the wrong answer counts.
        send("PUT", "exercises/" + exercise.getInt("id") + "/answers",
                "{\"version\":1,\"status\":1,\"userAnswers\":[{\"questionIndex\":0,\"questionId\":30101,\"answer\":\"0\"}]}");
        // The wrong-answer screen takes the root of the "errors" list, so the one wrongly answered
        // question gives 1 page.
        ActivityNavigator.navigate(home, WrongSolutionActivity.class, 201, listRoot("errors"), -1);
        assertEquals(1, pages(WrongSolutionActivity.class));
    }

    @Test
    public void theFunctionListOpensTheHistoryAndTheCollectedAndNotedQuestions() throws Exception {
        JSONObject exercise = send("POST", "exercises", "{\"type\":\"paper\",\"paperId\":902}");
        // Status 1 is sent with answers to both questions, and the history list tapped below is
        // expected to hold this exercise at position 0.
        send("PUT", "exercises/" + exercise.getInt("id") + "/answers", "{\"version\":1,\"status\":1,\"userAnswers\":["
                + "{\"questionIndex\":0,\"questionId\":30101,\"answer\":\"1\"},{\"questionIndex\":1,\"questionId\":30201,\"answer\":\"1\"}]}");
        // Two collects and one note on 30101 set the counts the function list shows later: (2) for
        // collects and (1) for notes.
        send("POST", "collects/30101", "");
        send("POST", "collects/30201", "");
        send("PUT", "notes/30101", "{\"content\":\"形近字\"}");
        // 菜单 on the course's home.
        GwyHomeActivity course = HomeMenuTest.openHome();
        // The left header button on the course home starts the function list, which is built from
        // that recorded intent.
        course.findViewById(R.id.checked_left).performClick();
        FunctionListActivity functions = Robolectric.buildActivity(FunctionListActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();

        ListView history = list(functions, R.id.funcHistory, ExerciseHistoryActivity.class);
        shadowOf(history).performItemClick(0);
        // The history list's context is the history activity that holds it, so its shadow holds
        // the intent the row tap started.
        Intent next = shadowOf((Activity) history.getContext()).getNextStartedActivity();
        assertEquals(exercise.getInt("id"), next.getIntExtra("exerciseId", 0));
        // The report's class is read from the intent's component and built by reflection; the test
        // only needs it to be a FragmentActivity.
        FragmentActivity report = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The loop waits up to 400 rounds of 50 ms (about 20 s) for the tagged report fragment to
        // be added.
        for (int i = 0; i < 400 && report.getSupportFragmentManager().findFragmentByTag(REPORT) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(report.getSupportFragmentManager().findFragmentByTag(REPORT));

        ListView collects = list(functions, R.id.funcCollect, QuestionListActivity.class);
        // Each keypoint row is labelled with its name and its question count in full-width
        // parentheses, here 2 for the two collects.
        assertEquals("语文基础知识（2）", collects.getItemAtPosition(0));
        shadowOf(collects).performItemClick(0);
        // Tapping the keypoint row starts the collect solution screen from the list's own
        // activity, so pages() reads that activity's starts.
        assertEquals(2, pages((Activity) collects.getContext(), CollectSolutionActivity.class));
        assertEquals("语文基础知识（1）", list(functions, R.id.funcNote, QuestionListActivity.class).getItemAtPosition(0));
    }

    /**
     * Taps the function list's entry and waits for the list of the screen it opens.
     */
    private static ListView list(Activity functions, int entry, Class<? extends Activity> type) throws Exception {
        // Tapping the entry only records an intent, and the target screen is built from it.
        functions.findViewById(entry).performClick();
        Activity screen = Robolectric.buildActivity(type, shadowOf(functions).getNextStartedActivity()).setup().get();
        // The history's list is its layout's; the keypoints' list is the fragment's only view.
        ListView list = screen.findViewById(R.id.list_view) != null ? screen.findViewById(R.id.list_view)
                : (ListView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        // The loop ends once the list holds any item beyond its footers, or after about 20 s. The
        // list is returned either way, and the callers' asserts catch an empty one.
        for (int i = 0; i < 400 && list.getCount() == list.getFooterViewsCount(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return list;
    }

    /**
     * The top keypoint of one of the user's lists, with its question ids, as the list screens pass
     * it on.
     */
    private static String listRoot(String list) throws Exception {
        // The first element of the response's "datas" array is turned back into a JSON string, the
        // form navigate() takes as the list root. An empty array makes this throw a JSONException.
        return send("GET", list + "/keypoints", null).getJSONArray("datas").getJSONObject(0).toString();
    }

    /**
     * Opens the screen started last and waits for its pages.
     */
    private int pages(Class<? extends Activity> type) throws Exception {
        return pages(home, type);
    }

    private static int pages(Activity from, Class<? extends Activity> type) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call here consumes one
        // recorded start. If nothing was started, the intent is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The loop polls up to about 20 s for an adapter with pages. An adapter that never appears
        // gives 0 instead of an exception.
        for (int i = 0; i < 400 && (pager.getAdapter() == null || pager.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /**
     * A request of the signed-in user to the course 201 API, as the app's client sends it.
     */
    private static JSONObject send(String method, String path, String json) throws Exception {
        // The URL is the backend base from the Backend.BASE_PROPERTY system property plus course
        // 201's path. A GET carries no body, and any other method sends json as application/json,
        // so callers pass "" rather than null.
        Request request = new Request.Builder()
                .url(System.getProperty(Backend.BASE_PROPERTY) + "/android/courses/201/" + path)
                .method(method, method.equals("GET") ? null : RequestBody.create(json, MediaType.get("application/json")))
                .build();
        // The call runs on a worker thread through the app's OkHttp client, asserts status 200 and
        // parses the body as one JSON object. A failed assert is rethrown by get() as an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
                assertEquals(200, response.code());
                return new JSONObject(response.body().string());
            }
        }).get();
    }
}
