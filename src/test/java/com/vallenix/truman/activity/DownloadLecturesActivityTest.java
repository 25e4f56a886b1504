/*
 * Tests the lecture download screens against a local Backend: a finished download is listed and
 * deleted in edit mode, a paused download resumes from the active list, a selection is cleared
 * when the active list reloads, and the tabs fragment orders its pages. Before each test the
 * backend starts, a tourist login is awaited, and the download table is emptied so rows from
 * earlier tests do not count. The download helper starts a real download through ActivityHolder
 * and polls the table until that episode's row reaches STATUS_END.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.fragment.DownloadActiveFragment;
import com.vallenix.truman.fragment.DownloadEndFragment;
import com.vallenix.truman.fragment.DownloadLecturesFragment;
import com.vallenix.truman.table.EpisodeDownloadBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityHolder;
import unnamed.DaoHelper;
import unnamed.GsonProvider;
import unnamed.PathResolver;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class DownloadLecturesActivityTest {
    private Backend backend;
    /**
     * Download rows keyed by String, shared by the helper, the setup and the assertions.
     */
    private RuntimeExceptionDao<EpisodeDownloadBean, String> dao;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        dao = DaoHelper.getDao(EpisodeDownloadBean.class);
        // Deletes every row so each test starts with an empty download table.
        dao.delete(dao.queryForAll());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Builds a minimal Episode from JSON with only an id and a title, starts its lecture download,
     * and returns the row once it is finished.
     */
    private EpisodeDownloadBean download(int episodeId) throws Exception {
        Episode episode = GsonProvider.fromJson("{\"id\":" + episodeId + ",\"title\":\"数量关系\"}", Episode.class);
        ActivityHolder.getInstance().startDownload(episode, true, "lecture");
        waitFor(() -> DaoHelper.queryEpisode(dao, episodeId).getStatus() == EpisodeDownloadBean.STATUS_END);
        return DaoHelper.queryEpisode(dao, episodeId);
    }

    @Test
    public void aFinishedDownloadIsListedAndDeletedInEditMode() throws Exception {
        assertEquals(EpisodeDownloadBean.STATUS_END, download(301).getStatus());
        PathResolver files = new PathResolver(301);
        // checkFiles fills downloadedBytes from what is on disk; the backend's lecture comes to 16
        // × 1024 = 16384 bytes.
        files.checkFiles();
        assertEquals(16 * 1024, files.downloadedBytes);

        DownloadLecturesActivity activity = Robolectric.buildActivity(DownloadLecturesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // The title bar's right-hand button switches the screen into edit mode.
        activity.findViewById(R.id.titleBar).findViewById(R.id.checked_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.editWrapper.getVisibility());
        // Tab 0 is the finished list, so the edit fragment is expected to be a
        // DownloadEndFragment.
        DownloadEndFragment edit = (DownloadEndFragment) activity.editFragment;
        ListView list = edit.getView().findViewById(R.id.list_load_more);
        assertEquals(1, list.getAdapter().getCount());

        // Selects all rows, then deletes them.
        edit.getView().findViewById(R.id.edit_delete_select).performClick();
        edit.getView().findViewById(R.id.edit_delete_btn).performClick();
        ShadowLooper.idleMainLooper();
        // the emptied list closes edit mode; the row and its files are gone
        assertNull(activity.editFragment);
        assertEquals(View.GONE, activity.editWrapper.getVisibility());
        assertNull(DaoHelper.queryEpisode(dao, 301));
        assertFalse(files.getDir().exists());
    }

    @Test
    public void aPausedDownloadResumesFromTheActiveList() throws Exception {
        // The episode is downloaded, then marked paused and its files removed, so resuming must
        // fetch it again.
        EpisodeDownloadBean bean = download(302);
        bean.setStatus(EpisodeDownloadBean.STATUS_PAUSE);
        dao.update(bean);
        new PathResolver(302).deleteFiles();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadActiveFragment active = new DownloadActiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, active).commitNow();
        ListView list = active.getView().findViewById(R.id.list_load_more);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built directly from the adapter with no recycled view, and clicking its
        // status button resumes the download.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.download_status).performClick();
        // started again: fetched to the end, then dropped from the active list
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(EpisodeDownloadBean.STATUS_END, DaoHelper.queryEpisode(dao, 302).getStatus());
    }

    @Test
    public void aSelectionInTheActiveEditorIsDroppedWhenTheListReloads() throws Exception {
        // Reusing episode 302 works because setUp empties the table before each test.
        EpisodeDownloadBean bean = download(302);
        bean.setStatus(EpisodeDownloadBean.STATUS_PAUSE);
        dao.update(bean);

        org.robolectric.android.controller.ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        DownloadActiveFragment active = new DownloadActiveFragment();
        // editMode is set before the fragment is added, so its first load already shows the
        // editor.
        active.editMode = true;
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, active).commitNow();
        ListView list = active.getView().findViewById(R.id.list_load_more);
        // Clicking row 0 selects it, which enables the delete button.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        View delete = active.getView().findViewById(R.id.edit_delete_btn);
        assertTrue(delete.isEnabled());
        // back on the screen the rows are read again, none of them selected
        controller.pause().resume();
        assertFalse(delete.isEnabled());
    }

    @Test
    public void theDownloadTabsFragmentShowsFinishedThenActive() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadLecturesFragment tabs = new DownloadLecturesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        ShadowLooper.idleMainLooper();
        androidx.viewpager.widget.ViewPager pager = host.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The first page is the finished-downloads tab.
        assertEquals(host.getString(R.string.download_tab_end), pager.getAdapter().getPageTitle(0));
        assertTrue(tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DownloadEndFragment));
    }

    /**
     * Polls for up to 100 rounds, each one a 50 ms real sleep followed by running the main
     * looper's pending tasks, and returns silently on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
