/*
 * Robolectric tests of offline playback against a local Backend. Before each test a tourist logs
 * in on a worker thread, its id and token are saved in the session, and every stored episode
 * download record is deleted. One test downloads episode 301 through the activity holder and opens
 * the player from the intent the navigator starts. It then checks the two-hour display, seeking
 * and pausing, and that reopening offers the restore dialog. The other test opens the player with
 * nothing on the device and expects the init-failure dialog. waitFor lets results from background
 * work reach the main thread before each check.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.table.EpisodeDownloadBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.DaoHelper;
import unnamed.GsonProvider;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class OfflinePlayActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        // get() blocks until the login on the executor thread returns, so the tourist is known
        // before setup goes on.
        TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
        RuntimeExceptionDao<EpisodeDownloadBean, String> dao = DaoHelper.getDao(EpisodeDownloadBean.class);
        // Deleting all records keeps a download left by one test from letting the next test find
        // episode 301 on the device.
        dao.delete(dao.queryForAll());
    }

    @After
    public void stop() throws Exception {
        // Clearing the user here means each test starts with no session except the one its own
        // setup saves.
        UserSession.getInstance().setUser(null);
        backend.shutdown();
    }

    /**
     * Downloads episode 301 as its list does: its meta (two hours long) and its media chunk.
     */
    private void downloaded() throws Exception {
        ActivityHolder.getInstance().startDownload(GsonProvider.fromJson("{\"id\":301,\"title\":\"数量关系\"}",
                Episode.class), true, "lecture");
        RuntimeExceptionDao<EpisodeDownloadBean, String> dao = DaoHelper.getDao(EpisodeDownloadBean.class);
        // The download counts as done only when its record reaches the end status; this waits up
        // to about 5 s for that.
        waitFor(() -> DaoHelper.queryEpisode(dao, 301).getStatus() == EpisodeDownloadBean.STATUS_END);
    }

    private ActivityController<OfflinePlayActivity> open() {
        DownloadLecturesActivity downloads = Robolectric.buildActivity(DownloadLecturesActivity.class).setup().get();
        // the screen in front (the holder's hooks are on the first test's application only)
        ActivityHolder.getInstance().currentActivity = downloads;
        ActivityNavigator.openOfflineEpisode(301, "from.normal.replay");
        // The intent is read back from the shadow and used to build the player, so the player gets
        // the extras the navigator put in.
        Intent intent = shadowOf(downloads).getNextStartedActivity();
        return Robolectric.buildActivity(OfflinePlayActivity.class, intent).setup();
    }

    @Test
    public void playsTheDownloadAndOffersToResumeWhereItStopped() throws Exception {
        downloaded();
        ActivityController<OfflinePlayActivity> controller = open();
        OfflinePlayActivity activity = controller.get();
        SeekBar progress = activity.findViewById(R.id.replay_progress);
        // 7200 is the two hours of the meta in seconds, which the label shows as 2:00:00.
        waitFor(() -> progress.getMax() == 7200);
        assertEquals(7200, progress.getMax());
        assertEquals("00:00/2:00:00", ((TextView) activity.findViewById(R.id.replay_time)).getText().toString());
        assertTrue(activity.findViewById(R.id.replay_play_btn).isSelected());

        activity.seekTo(60, true);
        assertEquals("01:00/2:00:00", ((TextView) activity.findViewById(R.id.replay_time)).getText().toString());
        // Seeking to 60 must give the label 01:00 and a play progress of 59; the test pins both
        // values.
        assertEquals(59, activity.offlinePlay.getPlayProgress());
        activity.findViewById(R.id.replay_play_btn).performClick();
        assertTrue(!activity.findViewById(R.id.replay_play_btn).isSelected());
        // The first player is taken all the way down before the second opens, so the restore
        // dialog can only come from what the first one left behind.
        controller.pause().stop().destroy();

        OfflinePlayActivity again = open().get();
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag(OfflinePlayActivity.RestoreProgressDialog.class.getName()) != null);
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag(OfflinePlayActivity.RestoreProgressDialog.class.getName()));
    }

    @Test
    public void anEpisodeNotOnTheDeviceCannotBePlayed() throws Exception {
        OfflinePlayActivity activity = open().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(
                com.vallenix.truman.activity.base.VideoActivity.InitFailDialog.class.getName()) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(
                com.vallenix.truman.activity.base.VideoActivity.InitFailDialog.class.getName()));
        // With no download, the player never creates its offline playback object.
        assertNull(activity.offlinePlay);
    }

    /**
     * Runs up to 100 rounds of a 50 ms sleep followed by a main-looper drain, about 5 s in all. It
     * returns quietly if time runs out, and the assert that follows then reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
