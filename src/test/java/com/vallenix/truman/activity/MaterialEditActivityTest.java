/*
 * Checks the handout list screen. The first test, against a local Backend, downloads episode 301's
 * handout from the lecture 31 episode list, sees it listed under its episode name, then deletes it
 * in edit mode and checks that the file is gone. The second test fills the adapter by hand with no
 * backend and checks that deleting every item leaves the delete button disabled.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Lecture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityNavigator;
import unnamed.GsonProvider;
import unnamed.MaterialDownloadManager;
import unnamed.MaterialItem;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class MaterialEditActivityTest {

    @Test
    public void handoutsDownloadedFromAnEpisodeAreListedAndDeleted() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.startEpisodeList(detail, GsonProvider.fromJson("{\"id\":31,\"title\":\"行测\"}", Lecture.class), false);
            LectureEpisodeListActivity episodes = Robolectric.buildActivity(LectureEpisodeListActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            // Waits for the two seeded episodes before building a row.
            waitFor(() -> episodes.adapter.getDataCount() == 2);
            ListView list = episodes.findViewById(R.id.episode_list_view);
            // The first episode row sits after the headers; building it through the adapter gives
            // a clickable handouts tab without any layout.
            View row = episodes.adapter.getView(episodes.adapter.getHeaderCount(), null, list);
            row.findViewById(R.id.episode_handouts_tab).performClick();
            // The expected path comes from the download manager for episode 301 and material
            // "m301", and the wait ends once that file exists.
            File handout = new File(MaterialDownloadManager.getInstance().getMaterialFilePath(301, "m301"));
            waitFor(handout::isFile);
            assertTrue(handout.isFile());

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialEditActivity.class);
            // Built after the download, this screen is expected to list the one saved handout.
            MaterialEditActivity materials = Robolectric.buildActivity(MaterialEditActivity.class, intent).setup().get();
            assertEquals(1, materials.adapter.getDataCount());
            ListView materialList = materials.findViewById(R.id.material_list);
            View item = materialList.getAdapter().getView(0, null, materialList);
            assertEquals("数量关系（一）", ((TextView) item.findViewById(R.id.material_episode_name)).getText().toString());

            // The right title-bar view switches to edit mode, which selectAll and the delete
            // button rely on.
            materials.titleBar.getRightView().performClick();
            materials.selectAll();
            materials.findViewById(R.id.edit_delete_btn).performClick();
            assertEquals(0, materials.adapter.getDataCount());
            // Deleting removes the file on disk as well as the list entry.
            assertTrue(!handout.exists());
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void deletingEveryHandoutEmptiesTheSelection() {
        // No intent and no backend: the list is filled directly, so only the delete path is
        // exercised.
        MaterialEditActivity materials = Robolectric.buildActivity(MaterialEditActivity.class).setup().get();
        MaterialItem item = new MaterialItem();
        item.episodeId = 301;
        item.title = "数量关系（一）";
        materials.adapter.appendItems(java.util.Collections.singletonList(item));
        // The adapter is notified and the looper idled so the row exists before it is selected.
        materials.adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        materials.selectAll();
        materials.findViewById(R.id.edit_delete_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, materials.adapter.getDataCount());
        // With nothing left to select, the delete button is disabled.
        assertTrue(!materials.findViewById(R.id.edit_delete_btn).isEnabled());
    }

    /**
     * Up to 100 tries of 50 ms, idling the main looper each time; it returns silently on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
