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
import com.vallenix.truman.data.EpisodeMeta;
import com.vallenix.truman.table.EpisodeDownloadBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator2;
import unnamed.DaoHelper;
import unnamed.GsonProvider;
import unnamed.PathResolver;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class OfflinePlayActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
        RuntimeExceptionDao<EpisodeDownloadBean, String> dao = DaoHelper.getDao(EpisodeDownloadBean.class);
        dao.delete(dao.queryForAll());
    }

    @After
    public void stop() throws Exception {
        UserSession.getInstance().setUser(null);
        backend.shutdown();
    }

    /**
     * Episode 301 as a finished download leaves it: its record with the meta (125.4 s) and its one
     * media chunk.
     */
    private void downloaded() throws Exception {
        String meta = "{\"id\":301,\"durationMs\":125400,\"rtpChunkCount\":1}";
        EpisodeDownloadBean bean = new EpisodeDownloadBean();
        int uid = UserSession.getInstance().getUserId();
        bean.set_id(EpisodeDownloadBean.composeUniqueId(uid, 301));
        bean.setUid(uid);
        bean.setEpisodeId(301);
        bean.setStatus(EpisodeDownloadBean.STATUS_END);
        bean.setEpisodeInfo(GsonProvider.fromJson("{\"id\":301,\"title\":\"数量关系\"}", Episode.class));
        EpisodeMeta episodeMeta = EpisodeMeta.valueOf(meta);
        episodeMeta.setOriginalMeta(meta);
        bean.setMeta(episodeMeta);
        DaoHelper.getDao(EpisodeDownloadBean.class).createOrUpdate(bean);
        File chunk = new File(PathResolver.getRtpPath(301, 0));
        chunk.getParentFile().mkdirs();
        java.nio.file.Files.write(chunk.toPath(), new byte[1024]);
    }

    private ActivityController<OfflinePlayActivity> open() {
        DownloadLecturesActivity downloads = Robolectric.buildActivity(DownloadLecturesActivity.class).setup().get();
        // the screen in front (the holder's hooks are on the first test's application only)
        ActivityHolder.getInstance().currentActivity = downloads;
        ActivityNavigator2.openOfflineEpisode(301, "from.normal.replay");
        Intent intent = shadowOf(downloads).getNextStartedActivity();
        return Robolectric.buildActivity(OfflinePlayActivity.class, intent).setup();
    }

    @Test
    public void playsTheDownloadAndOffersToResumeWhereItStopped() throws Exception {
        downloaded();
        ActivityController<OfflinePlayActivity> controller = open();
        OfflinePlayActivity activity = controller.get();
        SeekBar progress = activity.findViewById(R.id.replay_progress);
        waitFor(() -> progress.getMax() == 125);
        assertEquals(125, progress.getMax());
        assertEquals("00:00/02:05", ((TextView) activity.findViewById(R.id.replay_time)).getText().toString());
        assertTrue(activity.findViewById(R.id.replay_play_btn).isSelected());

        activity.seekTo(60, true);
        assertEquals("01:00/02:05", ((TextView) activity.findViewById(R.id.replay_time)).getText().toString());
        assertEquals(59, activity.offlinePlay.getPlayProgress());
        activity.findViewById(R.id.replay_play_btn).performClick();
        assertTrue(!activity.findViewById(R.id.replay_play_btn).isSelected());
        controller.pause().stop().destroy();

        OfflinePlayActivity again = open().get();
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag(OfflinePlayActivity$RestoreProgressDialog.class.getName()) != null);
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag(OfflinePlayActivity$RestoreProgressDialog.class.getName()));
    }

    @Test
    public void anEpisodeNotOnTheDeviceCannotBePlayed() throws Exception {
        OfflinePlayActivity activity = open().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(
                com.vallenix.truman.activity.base.VideoActivity.InitFailDialog.class.getName()) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(
                com.vallenix.truman.activity.base.VideoActivity.InitFailDialog.class.getName()));
        assertNull(activity.offlinePlay);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
