/*
 * Subclasses the refact mp4 player and routes each of its hooks through a public method that a
 * page built on it can override. initComponents fills Binding with the base views and sets up both
 * level controllers before the base setup. initViews runs after it and expects the base bottom bar
 * and playerPresenter to exist. Each base bar factory builds the base bar and also creates the
 * page's own bar. The presenter factory builds the presenter through the public overload and keeps
 * it in playerPresenter. Orientation, control visibility and seek events reach the base through
 * overridable public methods.
 */
package com.vallenix.android.module.zhaojiao.video.mp4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.mp4.Mp4BottomBar;
import com.vallenix.android.module.video.play.page.mp4.Mp4PlayerPresenter;
import com.vallenix.android.module.video.play.page.mp4.Mp4TopBar;
import com.vallenix.android.module.video.refact.mp4.Mp4Activity;
import com.vallenix.android.module.video.refact.mp4.PlayerPresenter;
import com.vallenix.android.router.annotation.PathVariable;

import java.util.List;

import unnamed.GestureHandler;
import unnamed.OrientationListener;
import unnamed.PageContext;
import unnamed.PlaybackContract;
import unnamed.PlayerContext;
import unnamed.PlayerProvider;
import unnamed.VideoGestureHelper;

/**
 * The mp4 player (refact/mp4's Mp4Activity, which its route table names Mp4ActivityZ) with the hooks
 * and views under the names a page built on it uses: its bars, presenter and gestures made by
 * createBottomBar/createTopBar/createPlayerPresenter/createGestureHelper, initViews once the player
 * is laid out, applyOrientation, setBarsVisible, restoreProgress (the saved position offered when
 * the player is ready), onSeekFinished(second) after the user seeks with the bar.
 */
public class Mp4ActivityZ extends Mp4Activity implements Mp4PlayerPresenter.PlayerView {
    /** The player's views. */
    public static class Binding {
        /**
         * Aliases of the base screen's views, assigned in initComponents; they are null before
         * that.
         */
        public ViewGroup contentLayout;
        public ViewGroup videoContainer;
        public View controlBarContainer;
        public View extraPanel;
    }

    /** A level the user drags (brightness, volume). */
    public interface LevelController {
        void adjust(float value);

        void hide();
    }

    @PathVariable
    public String keCourse;
    public Episode episode;
    public Binding binding;
    public View extraControlView;
    public LevelController brightnessController;
    public LevelController volumeController;
    public Mp4PlayerPresenter playerPresenter;
    public Mp4BottomBar bottomBar;
    public Mp4TopBar topBarView;
    public OrientationListener playerComponent;
    /**
     * Set by the default restoreProgress. onPlayerReady clears it, calls restoreProgress, and
     * zeroes watchedProgress only when the flag is still false, that is, when an override did not
     * call the default.
     */
    private boolean restoring;

    @Override
    protected void initComponents() {
        binding = new Binding();
        binding.contentLayout = rootContainer;
        binding.videoContainer = videoArea;
        binding.controlBarContainer = findViewById(R.id.video_bottom_bar_container);
        binding.extraPanel = findViewById(R.id.video_more_menu_container);
        extraControlView = findViewById(R.id.video_land_center_bar_container);
        // Both controllers look up brightnessView and volumeView only when adjust or hide runs.
        brightnessController = new LevelController() {
            @Override
            public void adjust(float value) {
                brightnessView.adjustBrightness(value);
            }

            @Override
            public void hide() {
                brightnessView.hide();
            }
        };
        volumeController = new LevelController() {
            @Override
            public void adjust(float value) {
                volumeView.adjustVolume(value);
            }

            @Override
            public void hide() {
                volumeView.hide();
            }
        };
        // Binding and the controllers are ready before the base setup runs. initViews comes after
        // it because it reads super.bottomBar and playerPresenter.
        super.initComponents();
        initViews();
    }

    /** The player is laid out and preparing. */
    public void initViews() {
        // The base bottom bar serves as the orientation listener.
        playerComponent = super.bottomBar;
        // Keeps the episode field in step with whatever the presenter's episode source emits.
        playerPresenter.episodeSource.observe(value -> episode = value);
    }

    public Mp4BottomBar createBottomBar(Context context) {
        return new Mp4BottomBar(context);
    }

    public Mp4TopBar createTopBar(Context context) {
        return new Mp4TopBar(context);
    }

    public Mp4PlayerPresenter createPlayerPresenter(FbActivity fbActivity, PageContext pageContext,
            Mp4PlayerPresenter.PlayerView playerView, Mp4PlayerPresenter.Player player, PlayerProvider playerProvider,
            Episode episode, List<MediaMeta> list) {
        return new Mp4PlayerPresenter(fbActivity, pageContext, playerView, player, playerProvider, episode, list);
    }

    /** The gestures on the video; null keeps the player's own. */
    public VideoGestureHelper createGestureHelper() {
        return null;
    }

    @Override
    protected com.vallenix.android.module.video.refact.mp4.Mp4BottomBar createBottomBar(
            PlayerPresenter.PlayerCallback playerCallback, ViewGroup container, Runnable touchCallback) {
        com.vallenix.android.module.video.refact.mp4.Mp4BottomBar bar =
                super.createBottomBar(playerCallback, container, touchCallback);
        // The base bar is built first so the page's bar can attach to it and its container. The
        // base bar is still what the base class receives.
        bottomBar = createBottomBar((Context) this);
        bottomBar.attach(bar, container);
        return bar;
    }

    @Override
    protected com.vallenix.android.module.video.refact.mp4.Mp4TopBar createTopBar(ViewGroup container,
            Runnable markList, Runnable play, Runnable callback) {
        // The page's top bar is created but not attached; the base gets its own bar.
        topBarView = createTopBar((Context) this);
        return super.createTopBar(container, markList, play, callback);
    }

    @Override
    protected PlayerPresenter createPlayerPresenter(FbActivity host, PlayerContext playerContext,
            PlayerPresenter.PlayerCallback resultHost, PlayerPresenter.OverlayView overlayView,
            PlaybackContract.PlaybackView playbackView, long episode) {
        // The pause callback reads playerPresenter when it runs, so it works even though it is
        // passed while that field is still being assigned. The base's long episode goes into
        // PlayerProvider, alongside the Episode field that only initViews' observer fills.
        playerPresenter = createPlayerPresenter(host, this, this, () -> playerPresenter.pause(),
                new PlayerProvider(playerContext, overlayView, playbackView, episode), this.episode, null);
        return playerPresenter;
    }

    @Override
    protected GestureHandler createGestureHandler() {
        VideoGestureHelper helper = createGestureHelper();
        // A null helper keeps the base gesture handler.
        return helper != null ? helper : super.createGestureHandler();
    }

    @Override
    protected void updateVideoAreaLayout(int config) {
        // Overriding applyOrientation intercepts every layout change; the public method calls the
        // base directly, so the two never recurse.
        applyOrientation(config);
    }

    public void applyOrientation(int orientation) {
        super.updateVideoAreaLayout(orientation);
    }

    @Override
    protected void setControlsVisible(boolean visible) {
        // Control visibility changes pass through setBarsVisible the same way.
        setBarsVisible(visible);
    }

    public void setBarsVisible(boolean visible) {
        super.setControlsVisible(visible);
    }

    public void showSeekPreview(long totalSeconds, long seconds, boolean forward) {
        onSeekProgress(totalSeconds, seconds, forward);
    }

    public void hideSeekPreview() {
        // Calls the base directly, so hiding a preview never fires the onSeekFinished(int) hook.
        super.onSeekFinished();
    }

    @Override
    public void onSeekFinished() {
        super.onSeekFinished();
        // Reads the base bar's seek bar after the base has finished the seek and passes its
        // progress value on as the second.
        onSeekFinished(super.bottomBar.progressSeekBar.getProgress());
    }

    /** The user let go of the bar (or the seek gesture) at a second. */
    public void onSeekFinished(int second) {
    }

    /** Offers the saved position when the player is ready. */
    public void restoreProgress() {
        restoring = true;
    }

    @Override
    public void onPlayerReady() {
        restoring = false;
        restoreProgress();
        // With the default restoreProgress the flag is true here, so watchedProgress is kept for
        // the base. An override that skips the default leaves it false, and the watched position
        // is zeroed before the base onPlayerReady.
        if (!restoring) {
            watchedProgress = 0;
        }
        super.onPlayerReady();
    }

    @Override
    public void onPaused() {
        // Hides the base bar's play control without calling the base onPaused.
        super.bottomBar.setPlayVisible(false);
    }

    public ViewGroup getMicContainer() {
        // Mic views go into the base screen's teacher area.
        return teacherArea;
    }
}
