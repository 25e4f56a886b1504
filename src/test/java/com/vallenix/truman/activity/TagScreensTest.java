/*
 * Robolectric tests of the tag screens against a local Backend, with a tourist login run on a
 * worker thread before each test. The first test opens lecture 31's tag list and waits for its two
 * tags. It long-presses the second tag to enter editing, then taps it to delete it, leaving one.
 * The second test opens episode 301's tag editor, which starts with one tag and save disabled. It
 * adds a chosen tag and a typed one, saves, and reads the episode's tags straight from the server
 * to confirm all three were stored.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import unnamed.ApiServiceFactory;
import unnamed.ApiUrl;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class TagScreensTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void lectureTagsShowAndALongPressLetsOneBeDeleted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureTagAllActivity.class).putExtra("lecture_id", 31);
        org.robolectric.android.controller.ActivityController<LectureTagAllActivity> screen =
                Robolectric.buildActivity(LectureTagAllActivity.class, intent).setup();
        LectureTagAllActivity activity = screen.get();
        // The lecture's tags load from the server, so the test waits for two tag views before
        // reading the second one.
        waitFor(() -> activity.allTagArea.getChildCount() == 2);
        TextView second = (TextView) activity.allTagArea.getChildAt(1);
        assertEquals("易错", second.getText().toString());

        // A long press turns editing on and marks the tag with a trailing " ×"; a tap in that
        // state deletes the tag, and 重点 is what remains.
        second.performLongClick();
        assertTrue(activity.editing);
        assertEquals("易错 ×", second.getText().toString());
        second.performClick();
        waitFor(() -> activity.allTagArea.getChildCount() == 1);
        assertEquals("重点", activity.tagEntity.getDatas().get(0).getName());
        screen.pause().stop().destroy();
    }

    @Test
    public void episodeTagsAreChosenTypedAndSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeAddTagActivity.class)
                .putExtra("lecture_id", 31).putExtra("episode_id", 301);
        org.robolectric.android.controller.ActivityController<EpisodeAddTagActivity> screen =
                Robolectric.buildActivity(EpisodeAddTagActivity.class, intent).setup();
        EpisodeAddTagActivity activity = screen.get();
        waitFor(() -> activity.tagsRendered);
        // The episode already has one tag, and save stays disabled until the tag set changes.
        assertEquals(1, activity.addedTags.size());
        assertFalse(activity.titleBar.getSaveButton().isEnabled());

        // Tapping the second existing tag and then typing a name and pressing done adds two tags:
        // 1 + 1 + 1 = 3, which enables save.
        activity.existingTagArea.getChildAt(1).performClick();
        EditText input = activity.findViewById(R.id.tag_edit_view);
        input.setText("新题型");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(3, activity.addedTags.size());
        assertTrue(activity.titleBar.getSaveButton().isEnabled());

        activity.titleBar.getSaveButton().performClick();
        // isFinishing turns true once the save completes; the server is queried only after that.
        waitFor(activity::isFinishing);
        // The check calls the tags endpoint through the app's own HTTP client on a separate thread
        // and blocks for the body.
        String tags = Executors.newSingleThreadExecutor().submit(() -> ApiServiceFactory.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(ApiUrl.HOST + "/lectures/31/episodes/301/tags").build())
                .execute().body().string()).get();
        // The body is passed as the message, so a failed check prints what the server returned.
        assertTrue(tags, tags.contains("\"total\":3") && tags.contains("新题型") && tags.contains("易错"));
        screen.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
