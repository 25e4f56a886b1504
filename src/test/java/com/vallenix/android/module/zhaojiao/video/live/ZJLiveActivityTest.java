/*
 * Robolectric tests of ZJLiveActivity, opened by an explicit Intent. Before each test a Backend is
 * started and a tourist is logged in and saved in UserSession. External storage is also faked as
 * mounted with registered space. One test reaches the live engine's private callback by reflection
 * and calls it to report the room and then the start of class. The other opens an episode id the
 * server refuses. It checks that the refusal is shown and that no episode is kept. The local
 * waitFor polls every 20 ms, at most 100 times, idling the main looper each round.
 */
package com.vallenix.android.module.zhaojiao.video.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.engine.Callback;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ZJLiveActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        // The login runs off the test thread; its returned tourist id and token are saved so the
        // session exists before the activity opens.
        TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Block counts are registered for the external storage directory, so StatFs queries on it
        // report nonzero sizes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
    }

    @After
    public void stop() throws Exception {
        // The user is cleared so the saved tourist does not carry into the next test.
        UserSession.getInstance().setUser(null);
        backend.shutdown();
    }

    private ZJLiveActivity open(long zjEpisodeId) {
        // The episode ids in the extras are fixed; only zjEpisodeId varies, and it decides whether
        // the server accepts the episode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJLiveActivity.class)
                .putExtra("kePrefix", "gwy").putExtra("episodeId", 301L).putExtra("bizId", 31L)
                .putExtra("zjEpisodeId", zjEpisodeId);
        return Robolectric.buildActivity(ZJLiveActivity.class, intent).setup().get();
    }

    @Test
    public void entersTheEpisodesLiveRoomAndShowsTheClassOnceItStarts() throws Exception {
        ZJLiveActivity page = open(9201);
        TextView status = page.statusView;
        waitFor(() -> "还未上课".contentEquals(status.getText()));
        assertEquals("还未上课", status.getText().toString());
        assertEquals(301, page.episode.getId());

        // callback is a private field of the live engine object and is read by reflection. Its
        // methods are then invoked as the engine would invoke them.
        Field field = page.live.getClass().getDeclaredField("callback");
        field.setAccessible(true);
        // the engine reports the room (class not begun), then the class's start
        Method room = Callback.class.getDeclaredMethod("onRoomInfo", RoomInfo.class);
        room.setAccessible(true);
        room.invoke(field.get(page.live), new RoomInfo());
        // Idling the looper after each call runs work posted to the main thread before the status
        // is read. An empty RoomInfo must leave the not-started text in place.
        ShadowLooper.idleMainLooper();
        assertEquals("还未上课", status.getText().toString());
        Method start = Callback.class.getDeclaredMethod("onStartClass", long.class);
        start.setAccessible(true);
        // The start time is the current time, and the page must then mark the class started and
        // hide the status view.
        start.invoke(field.get(page.live), System.currentTimeMillis());
        ShadowLooper.idleMainLooper();
        assertTrue(page.classStarted);
        assertEquals(android.view.View.GONE, status.getVisibility());
    }

    @Test
    public void anEpisodeTheServerRefusesIsToldAndTheRoomIsNotEntered() throws Exception {
        ZJLiveActivity page = open(9999);
        // The test waits for a dialog to appear. The toast must carry the server's refusal text,
        // and episode must stay null.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("no such episode", ShadowToast.getTextOfLatestToast());
        assertEquals(null, page.episode);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
