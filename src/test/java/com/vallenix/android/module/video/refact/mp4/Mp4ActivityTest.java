/*
 * End-to-end Robolectric tests of Mp4Activity against a local Backend, run with a tourist signed
 * in. ShadowMediaPlayer reports every source as 600,000 ms long, so a progress bar max of 600
 * seconds marks a loaded video. Episodes open through the Router's replay route, and waitFor polls
 * by sleeping and idling the main looper, because answers arrive off the main thread. The tests
 * cover playback controls and saved progress, marks, the resume prompt and quality switching, an
 * unknown episode, and orientation handling in full-screen and multi-window mode.
 */
package com.vallenix.android.module.video.refact.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.zjchallenge.user.ChallengeDetailActivity;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.Router;
import unnamed.TouristApi;
import unnamed.UserSession;
import unnamed.WatchProgress;

@RunWith(RobolectricTestRunner.class)
public class Mp4ActivityTest {
    /**
     * A fresh backend is started before each test and shut down after it.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        // The tourist login runs on a single-thread executor and is awaited with get(), so setup
        // fails if the login throws.
        TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        // Stores the tourist's id and token in the session singleton so later requests are made as
        // that tourist.
        UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
        // the media player plays nothing here: each video is ten minutes long and ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Storage permission is granted up front so no permission prompt comes between setup and
        // playback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        // The session singleton outlives the test, so the user is cleared before the backend
        // stops.
        UserSession.getInstance().setUser(null);
        backend.shutdown();
    }

    /** Opens the episode's replay route, as a lecture's on-demand episode is opened. */
    private ActivityController<Mp4Activity> open(long episodeId) {
        // A throwaway activity starts the route; the intent it would start is captured and used to
        // build Mp4Activity, so the extras are exactly those the route produces.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().open(from, "/gwy/video/replay/" + episodeId + "?bizId=31&bizType=1");
        return Robolectric.buildActivity(Mp4Activity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLectureVideoOfAChallengeDayPlaysHere() throws Exception {
        // Drops the tourist from setup so the challenge test runs under the user that signIn
        // provides.
        UserSession.getInstance().setUser(null);
        UserChallengeActivityTest.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().open(from, "/zjchallenge/detail/501");
        ChallengeDetailActivity challenge = Robolectric.buildActivity(ChallengeDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView levels = challenge.findViewById(com.vallenix.android.zjchallenge.R.id.viewContent);
        // today's levels and summary have both come
        waitFor(() -> challenge.levelAdapter.levels != null && challenge.levelAdapter.summaryBean != null);
        // the first day, done (its summary row above its levels): its lecture video, the last level, is open
        challenge.viewDate1.performClick();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) levels.getAdapter();
        // Waits until the adapter shows the clicked day's content and has its user, so the row
        // count below belongs to day one.
        waitFor(() -> challenge.viewDate1.task.date.equals(challenge.levelAdapter.contentId) && challenge.levelAdapter.hasUser());
        // Four items: the summary row followed by the levels, with the lecture video last at
        // position 3.
        assertEquals(4, adapter.getItemCount());
        // The row at position 3 is created and bound straight from the adapter, and its video
        // background is clicked.
        RecyclerView.ViewHolder row = adapter.createViewHolder(levels, adapter.getItemViewType(3));
        adapter.bindViewHolder(row, 3);
        row.itemView.findViewById(com.vallenix.android.zjchallenge.R.id.viewVideoBg).performClick();
        Intent next = shadowOf(challenge).getNextStartedActivity();
        assertEquals(Mp4Activity.class.getName(), next.getComponent().getClassName());

        Mp4Activity activity = Robolectric.buildActivity(Mp4Activity.class, next).setup().get();
        // 600 is the ten-minute media length in seconds (600,000 ms / 1000).
        waitFor(() -> activity.bottomBar.progressSeekBar.getMax() == 600);
        // The course and episode come from the challenge's lecture level, not from the replay
        // route.
        assertEquals("jszpke", activity.keCourse);
        assertEquals(9000, activity.episodeId);
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.teacher_name)).getText().toString());
    }

    @Test
    public void playsTheEpisodePausesSeeksAndKeepsWhereItStopped() throws Exception {
        Mp4Activity activity = open(901).get();
        SeekBar bar = activity.findViewById(R.id.bottom_bar_seek_bar);
        waitFor(() -> bar.getMax() == 600);
        assertEquals("李老师", ((TextView) activity.findViewById(R.id.teacher_name)).getText().toString());
        assertEquals("标清", ((TextView) activity.findViewById(R.id.bottom_bar_quality)).getText().toString());
        assertTrue(activity.findViewById(R.id.bottom_bar_play).isSelected());

        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking surround setProgress the way a drag does; the expected seek to
        // 120 is checked after the stop.
        seek.onStartTrackingTouch(bar);
        bar.setProgress(120);
        seek.onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper();
        assertEquals(120, activity.playerPresenter.getCurrentSecond());
        // 120 s of a 600 s video is shown as 02:00/10:00.
        assertEquals("02:00/10:00", ((TextView) activity.findViewById(R.id.bottom_bar_progress_text)).getText().toString());

        // A selected play button means playing, so one click pauses.
        activity.findViewById(R.id.bottom_bar_play).performClick();
        assertFalse(activity.findViewById(R.id.bottom_bar_play).isSelected());
        // A single click on the speed button moves it to 1.25X.
        activity.findViewById(R.id.bottom_bar_speed).performClick();
        assertEquals("1.25X", ((TextView) activity.findViewById(R.id.bottom_bar_speed)).getText().toString());

        // Finishing stores the last second, 120, under episode 901.
        activity.finish();
        assertEquals(120, WatchProgress.load(901));
    }

    @Test
    public void marksNeedFiveSecondsBetweenThemAndAreListedByTime() throws Exception {
        // the mark list opens in landscape only
        RuntimeEnvironment.setQualifiers("+land");
        Mp4Activity activity = open(901).get();
        SeekBar bar = activity.findViewById(R.id.bottom_bar_seek_bar);
        waitFor(() -> bar.getMax() == 600);
        activity.playerPresenter.seekTo(90);
        waitFor(() -> activity.playerPresenter.getCurrentSecond() == 90);
        // The toast count is taken as a baseline, because counts build up across the run.
        int toastsBefore = ShadowToast.shownToastCount();
        // Forward marks second 90, the later 01:30 entry.
        activity.findViewById(R.id.center_bar_forward).performClick();
        activity.playerPresenter.seekTo(93);
        waitFor(() -> activity.playerPresenter.getCurrentSecond() == 93);
        // At 93 s, only 3 s after the mark at 90, the mark is refused with a toast; the test name
        // puts the gap at five seconds.
        activity.findViewById(R.id.center_bar_mark).performClick();
        assertEquals("不要频繁标记", ShadowToast.getTextOfLatestToast());
        activity.playerPresenter.seekTo(30);
        waitFor(() -> activity.playerPresenter.getCurrentSecond() == 30);
        // Backward at 30 s is far enough from 90 and becomes the 00:30 entry.
        activity.findViewById(R.id.center_bar_backward).performClick();
        // both marks are saved (each told by a toast) before the list loads them
        waitFor(() -> ShadowToast.shownToastCount() == toastsBefore + 3);

        activity.findViewById(R.id.top_bar_mark_list).performClick();
        ListView list = activity.findViewById(R.id.mark_list);
        // The list is ordered by time, so the mark at 30, made last, comes first.
        waitFor(() -> list.getCount() == 2);
        assertEquals("00:30  回看", list.getItemAtPosition(0));
        assertEquals("01:30  重点", list.getItemAtPosition(1));
    }

    @Test
    public void offersToGoOnWhereTheUserStoppedAndSwitchesQualityInPlace() throws Exception {
        // the orientation tip was seen before
        RuntimeEnvironment.getApplication().getSharedPreferences("video", 0).edit()
                .putBoolean("video.orientation.tip.shown", true).commit();
        Mp4Activity first = open(901).get();
        waitFor(() -> first.playerPresenter.getCurrentQuality() == 1 && first.bottomBar.progressSeekBar.getMax() == 600);
        // The first visit stops at 200 s, and finishing saves that position for the reopen.
        first.playerPresenter.seekTo(200);
        ShadowLooper.idleMainLooper();
        first.finish();

        Mp4Activity activity = open(901).get();
        // Reopening the same episode raises an AlertDialog; its positive button resumes at the
        // saved 200 s.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.vallenix.android.zhaojiao.R.id.alert_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(200, activity.playerPresenter.getCurrentSecond());

        activity.findViewById(R.id.bottom_bar_quality).performClick();
        ViewGroup qualities = activity.findViewById(R.id.video_quality_switch_container);
        assertEquals(View.VISIBLE, qualities.getVisibility());
        // The first child of the quality container holds the options; option 1 is the one the test
        // expects to be the other quality.
        ViewGroup list = (ViewGroup) qualities.getChildAt(0);
        assertEquals("高清", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        // Switching quality reloads and returns to the same second, 200.
        waitFor(() -> activity.playerPresenter.getCurrentSecond() == 200);
        assertEquals("高清", ((TextView) activity.findViewById(R.id.bottom_bar_quality)).getText().toString());
        assertEquals(200, activity.playerPresenter.getCurrentSecond());
    }

    @Test
    public void anEpisodeTheServerDoesNotHaveClosesTheScreen() throws Exception {
        // The backend has no episode 902, so the activity finishes itself and shows the failure
        // toast.
        Mp4Activity activity = open(902).get();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("无法播放视频，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrientationSwitchAsksForPortraitFromLandscape() throws Exception {
        Mp4Activity activity = open(901).get();
        waitFor(() -> activity.bottomBar.progressSeekBar.getMax() == 600);
        // In full screen the switch asks the system for portrait rather than laying out portrait
        // itself.
        activity.findViewById(R.id.bottom_bar_orientation_switch).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void inMultiWindowTheOrientationSwitchLaysOutPortrait() throws Exception {
        Mp4Activity activity = open(901).get();
        waitFor(() -> activity.bottomBar.progressSeekBar.getMax() == 600);
        // In multi-window mode the switch changes the activity's own orientation instead of the
        // requested one.
        shadowOf(activity).setInMultiWindowMode(true);
        activity.findViewById(R.id.bottom_bar_orientation_switch).performClick();
        assertEquals(Configuration.ORIENTATION_PORTRAIT, activity.getOrientation());
    }

    @Test
    public void inMultiWindowTheOrientationSwitchLaysOutLandscapeAgain() throws Exception {
        Mp4Activity activity = open(901).get();
        waitFor(() -> activity.bottomBar.progressSeekBar.getMax() == 600);
        shadowOf(activity).setInMultiWindowMode(true);
        activity.findViewById(R.id.bottom_bar_orientation_switch).performClick();
        // A second click toggles the layout back to landscape.
        activity.findViewById(R.id.bottom_bar_orientation_switch).performClick();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.getOrientation());
    }

    @Test
    public void backInPortraitTurnsTheScreenBackToLandscape() throws Exception {
        ActivityController<Mp4Activity> controller = open(901);
        Mp4Activity activity = controller.get();
        waitFor(() -> activity.bottomBar.progressSeekBar.getMax() == 600);
        // Requests portrait, then delivers the portrait configuration the system would send in
        // reply.
        activity.findViewById(R.id.bottom_bar_orientation_switch).performClick();
        Configuration portrait = new Configuration(activity.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        // Back in portrait asks for landscape again and leaves the activity running.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }

    /**
     * Polls up to 400 times at 50 ms, about 20 s. On timeout it returns quietly, so the assertion
     * that follows reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
