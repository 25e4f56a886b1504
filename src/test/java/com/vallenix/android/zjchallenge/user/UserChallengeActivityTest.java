/*
 * Robolectric tests for the joined-challenge list, plus three static helpers that the other test
 * classes here reuse: signIn logs user 1001 in, backendWithCopies starts a backend from an
 * enlarged copy of the seed, and idle gives background work time and then drains the main looper.
 * Each test starts its backend before signing in. It then builds the activity, polls with idle
 * until the list has data, and shuts the backend down in finally.
 */
package com.vallenix.android.zjchallenge.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.LoginApi;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class UserChallengeActivityTest {

    /** Signs in the seed's user 1001, who has joined one going, one coming and one finished challenge. */
    public static void signIn() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("phone", "13800000001");
        query.put("password", "demo-pass-1");
        // Runs the login on a separate thread and blocks on get(), so sign-in has finished before
        // the caller builds any screen; a failure inside the call comes back as an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> LoginApi.create().passwordLogin(query).c()).get();
    }

    /** A started backend whose seed also holds copies of its challenge at index, ids 601 to lastId. */
    public static Backend backendWithCopies(int index, int lastId) throws Exception {
        // The seed is read fresh on each call, and the copies go only into the temporary file
        // written below, never into stubs/backend/seed.json itself.
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/backend/seed.json")), "UTF-8")).getAsJsonObject();
        // Each pass adds one copy of the challenge at index with the next id. With index 1 and
        // lastId 610 that is ten copies, 601 to 610, which together with the user's three joined
        // challenges gives the 13 the load-more test expects. A lastId below 601 adds none.
        for (int id = 601; id <= lastId; id++) {
            // deepCopy keeps each copy's new challengeId from reaching the original challenge or
            // the earlier copies.
            com.google.gson.JsonObject more = seed.getAsJsonArray("challenges").get(index).getAsJsonObject().deepCopy();
            more.addProperty("challengeId", id);
            seed.getAsJsonArray("challenges").add(more);
        }
        // The enlarged seed goes to a temporary file that is removed when the JVM exits. The
        // backend is started on that file before it is returned, so callers only have to shut it
        // down.
        java.nio.file.Path file = java.nio.file.Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        java.nio.file.Files.write(file, seed.toString().getBytes("UTF-8"));
        Backend backend = new Backend(file);
        backend.start();
        return backend;
    }

    /**
     * Sleeps 50 ms so work on other threads can post its results, then runs everything queued on
     * the main looper. Callers loop on this at most 100 times, about five seconds, so a screen
     * that never loads fails an assertion instead of hanging.
     */
    public static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheJoinedChallengesWithTheirState() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            signIn();
            UserChallengeActivity activity = Robolectric.buildActivity(UserChallengeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserChallengeActivity.class)).setup().get();
            RecyclerView list = activity.findViewById(R.id.viewTaskList);
            // The null check comes first so getItemCount is never called before an adapter is
            // attached.
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                idle();
            }
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.viewNodataContainer).getVisibility());
            // Without a measure and layout pass the RecyclerView has no child views and getChildAt
            // returns null. An exact 4000-pixel height leaves room for all three rows, so child i
            // is the row at position i.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            String[] actions = new String[3];
            for (int i = 0; i < 3; i++) {
                actions[i] = ((TextView) list.getChildAt(i).findViewById(R.id.viewAction)).getText().toString();
            }
            // Going on: 查看; not begun: 未开始 (with the days to go); over with every day done: 已完成.
            assertEquals("查看,未开始,已完成", String.join(",", actions));
            // Child 1 is the challenge that has not begun, and its remainder line gives the days
            // until it opens.
            assertEquals("还有3天开课", ((TextView) list.getChildAt(1).findViewById(R.id.viewRemainder)).getText().toString());
        } finally {
            // Stopping the backend in finally frees it for the next test even when an assertion
            // fails.
            backend.shutdown();
        }
    }

    @Test
    public void loadMoreAddsTheNextPageNotTheFirstAgain() throws Exception {
        Backend backend = backendWithCopies(1, 610);
        try {
            signIn();
            UserChallengeActivity activity = Robolectric.buildActivity(UserChallengeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserChallengeActivity.class)).setup().get();
            RecyclerView list = activity.findViewById(R.id.viewTaskList);
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                idle();
            }
            // 13 joined: a page of 10, then the last 3
            assertEquals(10, list.getAdapter().getItemCount());
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.viewSmartRefresh)).autoLoadMore();
            // Polls until the count leaves 10. Exactly 13 shows that only the last page was
            // appended; 20 would mean the first page had been added a second time.
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 10; i++) {
                idle();
            }
            assertEquals(13, list.getAdapter().getItemCount());
        } finally {
            backend.shutdown();
        }
    }
}
