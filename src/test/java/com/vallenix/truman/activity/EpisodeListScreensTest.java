/*
 * Drives the lecture, favourite and tag episode lists and the download panel against a local
 * Backend, which is started for each test after a tourist login. A bare Activity acts as the
 * caller: ActivityNavigator starts screens from it, next() pulls the started intent and builds the
 * real screen, and waitFor polls while draining the main looper until background loads land.
 * Favourites made on one screen are read back on a freshly built FavoriteEpisodeListActivity, so
 * state passes through the backend rather than through the activity objects.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Lecture;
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

import unnamed.ActivityNavigator;
import unnamed.DaoHelper;
import unnamed.EpisodeMenuItem;
import unnamed.GsonProvider;
import unnamed.TouristApi;
import unnamed.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class EpisodeListScreensTest {
    private Backend backend;
    private Activity detail;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        // The login runs on its own thread and get() blocks until it finishes, so every test
        // starts signed in as a tourist. A failure there surfaces as an exception from start().
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        // A plain host activity whose only role is to be the context whose started intents next()
        // reads.
        detail = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Expects the next intent recorded on detail to target the given class, then builds and sets
     * up that activity from the same intent so its extras reach it. With no pending intent, the
     * null intent fails on getComponent().
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void lectureEpisodesShowRepliesAndAFavouriteFromTheMenuReachesTheFavouriteList() throws Exception {
        Lecture lecture = GsonProvider.fromJson("{\"id\":31,\"title\":\"行测系统班\"}", Lecture.class);
        ActivityNavigator.startEpisodeList(detail, lecture, false);
        LectureEpisodeListActivity activity = next(LectureEpisodeListActivity.class);
        // Lecture 31 is expected to have two episodes once its list loads.
        waitFor(() -> activity.adapter.getDataCount() == 2);
        assertEquals("31A7", activity.qqGroup.getCode());
        // the function bar, the coming-live entry and the replay count head the replays
        assertEquals(3, activity.adapter.getHeaderCount());
        assertEquals(2, activity.replayOffset);

        // Marks episode 302 as a favourite through the activity's menu handler, the same path the
        // episode menu takes.
        activity.onMenuItemSelected(302, new EpisodeMenuItem(1, 0, "收藏"));
        ActivityNavigator.openLiveWait(detail, false);
        FavoriteEpisodeListActivity waiting = next(FavoriteEpisodeListActivity.class);
        waitFor(() -> waiting.liveWaitLoaded);
        // the favourite is a replay, not a coming live episode
        assertTrue(waiting.liveWaitList.isEmpty());
        // A plain intent with no extras opens the full favourite list, as opposed to the
        // coming-live view that openLiveWait started above.
        Intent all = new Intent(detail, FavoriteEpisodeListActivity.class);
        FavoriteEpisodeListActivity favourites = Robolectric.buildActivity(FavoriteEpisodeListActivity.class, all).setup().get();
        waitFor(() -> favourites.adapter.getDataCount() == 1);
        // The first data row sits right after the headers, so its adapter position is
        // getHeaderCount().
        assertEquals(302, ((com.vallenix.truman.data.Episode) favourites.adapter.getItem(favourites.adapter.getHeaderCount())).getId());
    }

    @Test
    public void aFavouriteDroppedFromTheFavouriteListLeavesIt() throws Exception {
        Lecture lecture = GsonProvider.fromJson("{\"id\":31,\"title\":\"行测系统班\"}", Lecture.class);
        ActivityNavigator.startEpisodeList(detail, lecture, false);
        LectureEpisodeListActivity activity = next(LectureEpisodeListActivity.class);
        waitFor(() -> activity.adapter.getDataCount() == 2);
        // Both seeded episodes are made favourites, so that after one is dropped below the
        // survivor can be checked.
        activity.onMenuItemSelected(301, new EpisodeMenuItem(1, 0, "收藏"));
        activity.onMenuItemSelected(302, new EpisodeMenuItem(1, 0, "收藏"));
        Intent all = new Intent(detail, FavoriteEpisodeListActivity.class);
        FavoriteEpisodeListActivity favourites = Robolectric.buildActivity(FavoriteEpisodeListActivity.class, all).setup().get();
        waitFor(() -> favourites.adapter.getDataCount() == 2);
        assertEquals(2, favourites.adapter.getDataCount());

        // The second menu item drops the favourite. The wait is on replayList, and the adapter
        // count is then checked against it.
        favourites.onMenuItemSelected(302, new EpisodeMenuItem(2, 0, "取消收藏"));
        waitFor(() -> favourites.replayList.size() == 1);
        assertEquals(1, favourites.adapter.getDataCount());
        assertEquals(301, ((com.vallenix.truman.data.Episode) favourites.adapter.getItem(favourites.adapter.getHeaderCount())).getId());
    }

    @Test
    public void aTagListsItsEpisodes() throws Exception {
        ActivityNavigator.toTagEpisodes(detail, 31, 1, 0, "重点", false);
        TagEpisodeListActivity activity = next(TagEpisodeListActivity.class);
        // The tag screen loads three lists separately, so all three flags must be set before its
        // replay list is final. The extra looper idle runs any main-thread work queued by the last
        // load.
        waitFor(() -> activity.replayLoaded && activity.liveWaitLoaded && activity.currentLiveLoaded);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.replayList.size());
        // Of lecture 31's two episodes, only 301 is listed for this tag.
        assertEquals(301, activity.replayList.get(0).getId());
    }

    @Test
    public void theDownloadPanelRecordsTheChosenReplays() throws Exception {
        Lecture lecture = GsonProvider.fromJson("{\"id\":31,\"title\":\"行测系统班\"}", Lecture.class);
        ActivityNavigator.startEpisodeList(detail, lecture, false);
        LectureEpisodeListActivity activity = next(LectureEpisodeListActivity.class);
        waitFor(() -> activity.adapter.getDataCount() == 2);
        // The right check button in the title bar opens the download selection panel.
        activity.titleBar.findViewById(R.id.checked_right).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.downloadFragment.getView());
        ListView list = activity.downloadFragment.getView().findViewById(R.id.download_select_list);
        // Building row 0 directly through the adapter gives a real row view whose checkbox can be
        // ticked without a laid-out list.
        View row = list.getAdapter().getView(0, null, list);
        ((CheckBox) row.findViewById(R.id.download_select_checkbox)).setChecked(true);
        // Confirms the ticked selection; the panel container is expected to be hidden afterwards.
        activity.downloadFragment.downloadSelected(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.downloadContainer.getVisibility());
        com.j256.ormlite.dao.RuntimeExceptionDao<EpisodeDownloadBean, String> dao = DaoHelper.getDao(EpisodeDownloadBean.class);
        // The download record's key combines the signed-in user id with episode 301, the row
        // ticked above.
        String id = EpisodeDownloadBean.composeUniqueId(UserPrefs.getInstance().getUserId(), 301);
        // recorded, then fetched from the server in the background
        waitFor(() -> dao.queryForId(id).getStatus() == EpisodeDownloadBean.STATUS_END);
        assertEquals(EpisodeDownloadBean.STATUS_END, dao.queryForId(id).getStatus());
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s, idling the main looper each time so
     * posted callbacks run. It returns silently on timeout and leaves the following assertion to
     * fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
