/*
 * Tests the teacher episode list opened by the navigator from a bare activity. Each test starts
 * its own Backend and shuts it down in a finally block. The first test checks the introduction
 * header, including the score shown as 9.2分, and the three seeded episodes under two header rows.
 * The second writes a copy of the seed data with 18 more episodes into a temp file and starts the
 * backend on it. It then keeps scrolling to the end until the second page arrives, for 21 episodes
 * in all.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Teacher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.ActivityNavigator;
import unnamed.GsonProvider;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class TeacherEpisodeListActivityTest {

    @Test
    public void showsTheTeacherAndTheirEpisodes() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            // A plain Activity serves as the launcher; its shadow records the intent the navigator
            // starts.
            Activity lectures = Robolectric.buildActivity(Activity.class).setup().get();
            Teacher teacher = GsonProvider.fromJson("{\"id\":1,\"name\":\"王老师\",\"brief\":\"十年教龄\",\"desc\":\" 行测 \",\"score\":9.2}", Teacher.class);
            ActivityNavigator.openTeacherDetail(lectures, teacher);
            TeacherEpisodeListActivity activity = Robolectric.buildActivity(TeacherEpisodeListActivity.class,
                    shadowOf(lectures).getNextStartedActivity()).setup().get();
            // Polls for up to about 5 s until the three seeded episodes have arrived.
            for (int i = 0; i < 100 && activity.adapter.getDataCount() < 3; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(3, activity.adapter.getDataCount());
            // the introduction and the history title head the list
            assertEquals(2, activity.adapter.getHeaderCount());
            assertEquals("王老师", activity.introView.nameView.getText().toString());
            assertEquals("9.2分", activity.introView.scoreTextView.getText().toString());
            ListView list = activity.findViewById(R.id.episode_list);
            // List position 2 is the first episode, because the two header rows take positions 0
            // and 1.
            TextView title = list.getAdapter().getView(2, null, list).findViewById(R.id.episode_title);
            assertEquals("数量关系（一）", title.getText().toString());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aSecondPageIsAddedBelowTheFirst() throws Exception {
        // The seed file is read from a path relative to the working directory and parsed as a JSON
        // object.
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/seed.json")), "UTF-8")).getAsJsonObject();
        com.google.gson.JsonArray episodes = seed.getAsJsonObject("truman").getAsJsonArray("episodes");
        // Ids 401 to 418 add 18 played episodes of lecture 31 for teacher 1 to the three seeded
        // ones: 3 + 18 = 21, one more than a page of 20.
        for (int id = 401; id <= 418; id++) {
            episodes.add(com.google.gson.JsonParser.parseString("{\"id\":" + id + ",\"lectureId\":31,\"teacherId\":1,\"title\":\"第"
                    + id + "讲\",\"startTime\":1767225600000,\"endTime\":1767232800000,\"playStatus\":3}"));
        }
        // The enlarged seed goes to a temp file that is deleted when the JVM exits, so the shared
        // seed file stays unchanged.
        java.nio.file.Path file = java.nio.file.Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        java.nio.file.Files.write(file, seed.toString().getBytes("UTF-8"));
        Backend backend = new Backend(file);
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Activity lectures = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.openTeacherDetail(lectures, GsonProvider.fromJson("{\"id\":1,\"name\":\"王老师\",\"desc\":\"\"}", Teacher.class));
            TeacherEpisodeListActivity activity = Robolectric.buildActivity(TeacherEpisodeListActivity.class,
                    shadowOf(lectures).getNextStartedActivity()).setup().get();
            ListView list = activity.findViewById(R.id.episode_list);
            // Each round selects the last row, which is what asks for the next page. The loop
            // allows up to 200 rounds, about 10 s.
            for (int i = 0; i < 200 && activity.adapter.getDataCount() != 21; i++) {
                list.setSelection(list.getCount() - 1);
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // 20 on the first page, 1 on the second, under the introduction and the history title
            assertEquals(21, activity.adapter.getDataCount());
            assertEquals(2, activity.adapter.getHeaderCount());
        } finally {
            backend.shutdown();
        }
    }
}
