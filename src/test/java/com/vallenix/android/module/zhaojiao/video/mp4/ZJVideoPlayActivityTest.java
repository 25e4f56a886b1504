/*
 * Robolectric tests of ZJVideoPlayActivity, opened through its route with query parameters that
 * choose replay or live mode. Before each test a Backend is started and a tourist is logged in and
 * saved. The shadow media player is told to report every source as ten minutes long, and storage
 * permission is granted. open() waits until the bottom bar shows 600 seconds, so every test starts
 * with media prepared. The tests cover replay chat shown by playback position, joining and leaving
 * the chat group in live mode, and stopping at the end of a clip that begins after a skipped part.
 */
package com.vallenix.android.module.zhaojiao.video.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.zhaojiao.video.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.Router;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ZJVideoPlayActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
        // the media player plays nothing here: each video is ten minutes long and ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        UserSession.getInstance().setUser(null);
        backend.shutdown();
    }

    /** Opens the page's route, as the video home opens a column's episode. */
    private ActivityController<ZJVideoPlayActivity> open(String query) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The episode id is fixed in the path, and the caller's query is appended after
        // zjEpisodeId.
        Router.getInstance().open(from, "/zjvideo/jszp/episode/9101?zjEpisodeId=9101&" + query);
        ActivityController<ZJVideoPlayActivity> page = Robolectric.buildActivity(ZJVideoPlayActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        // 600 s is the 600_000 ms duration given to the shadow media player. Seeing it in the
        // bottom bar means the player prepared and reported its length.
        waitFor(() -> page.get().bottomBar.getTotalSeconds() == 600);
        return page;
    }

    @Test
    public void replaysTheEpisodeAndShowsEachStoredChatMessageOnceItsSecondIsReached() throws Exception {
        ZJVideoPlayActivity page = open("videoType=1&groupId=g9101").get();
        TextView chat = page.portraitCommentView.findViewById(R.id.zjvideo_messages);
        // Pausing first keeps the position at the start while the four stored messages load, so
        // none is due yet and the chat stays empty.
        page.playerPresenter.pause();
        waitFor(() -> page.timMessages.size() == 4);
        assertEquals("", chat.getText().toString());
        // Seeking to second 5 and playing makes the messages stamped up to that second due.
        page.playerPresenter.seekTo(5);
        page.playerPresenter.play();
        // custom messages up to the position are shown, the plain text one (3 s) is not
        waitFor(() -> chat.getText().length() > 0);
        assertEquals("老师好\n第二题\n", chat.getText().toString());
        // Of the four stored messages, one is still pending after second 5, later than the
        // position.
        assertEquals(1, page.timMessages.size());
        // a replay joins no chat group
        assertFalse(V2TIMManager.getInstance().isMember("g9101"));
    }

    @Test
    public void liveJoinsTheGroupShowsTheTimeSinceTheStartAndLeavesTheGroupOnClose() throws Exception {
        ActivityController<ZJVideoPlayActivity> controller =
                open("videoType=0&groupId=g1&startTime=" + (System.currentTimeMillis() - 65_000));
        ZJVideoPlayActivity page = controller.get();
        assertTrue(V2TIMManager.getInstance().isMember("g1"));
        TextView time = page.findViewById(R.id.zjvideo_live_time);
        waitFor(() -> time.getText().length() > 0);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("已上课 01:0"));
        assertEquals(View.VISIBLE, time.getVisibility());
        // In live mode the seek bar is hidden but keeps its space, and the elapsed-time view is
        // shown instead.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.bottom_bar_seek_bar).getVisibility());
        // Running the activity through pause, stop and destroy is what must make it leave the
        // group.
        controller.pause().stop().destroy();
        assertFalse(V2TIMManager.getInstance().isMember("g1"));
    }

    @Test
    public void stopsAtTheEndOfTheClipAfterTheSkippedPart() throws Exception {
        // skipProgress=30 with duration=20000 makes the clip end at second 50: 30 s skipped plus
        // 20000 ms played.
        ZJVideoPlayActivity page = open("videoType=1&skipProgress=30&duration=20000").get();
        assertTrue(page.findViewById(R.id.bottom_bar_play).isSelected());
        // Seeking to second 49 leaves one second to play. The wait ends once the play button is no
        // longer selected, and the position is then at least 50.
        page.playerPresenter.seekTo(49);
        waitFor(() -> !page.findViewById(R.id.bottom_bar_play).isSelected());
        assertFalse(page.findViewById(R.id.bottom_bar_play).isSelected());
        assertTrue(page.playerPresenter.getCurrentSecond() >= 50);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each round advances the main looper clock by 500 ms, so timed player updates fire.
            // 100 rounds can cover up to 50 s of simulated time.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }
}
