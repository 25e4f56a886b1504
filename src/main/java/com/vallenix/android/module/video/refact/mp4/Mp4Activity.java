/*
 * Plays an MP4 course episode in a full-screen activity that starts in landscape and keeps the
 * screen on. On create it restores saved watch progress when none was passed, then asks for
 * storage write permission; the player, bars, gestures and mark tools are built only after
 * permission is granted. Components that react to rotation are collected in a list and each is
 * told the current orientation by applyOrientation. PlayerPresenter drives playback and reports
 * back through the PlayerCallback methods, which show or hide controls, offer a resume prompt and
 * handle errors. The screenOrientation field is the shared orientation state that rotation
 * requests, configuration changes and the back button all read or update.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.mark.list.MarkListView;
import com.vallenix.android.module.video.refact.common.BrightnessPresenter;
import com.vallenix.android.module.video.refact.common.TopBarMoreMenuView;
import com.vallenix.android.module.video.refact.common.VolumePresenter;
import com.vallenix.android.module.video.refact.mp4.PlayerPresenter.OverlayView;
import com.vallenix.android.module.video.refact.mp4.PlayerPresenter.PlayerCallback;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.ActivityResultHandler;
import unnamed.ChatLayoutManager;
import unnamed.EpisodeSource;
import unnamed.GestureHandler;
import unnamed.GestureHandler.GestureListener;
import unnamed.GestureOverlay;
import unnamed.MarkNavigator;
import unnamed.MarkViewModel;
import unnamed.OrientationListener;
import unnamed.OrientationTip;
import unnamed.OrientationUtils;
import unnamed.PermissionHelper;
import unnamed.PlaybackContract.PlaybackView;
import unnamed.PlaybackController;
import unnamed.PlayerContext;
import unnamed.PlayerControlView;
import unnamed.PlayerView;
import unnamed.ProgressView;
import unnamed.RtcLayoutManager;
import unnamed.Router;
import unnamed.TeacherPanel;
import unnamed.ToastUtils;
import unnamed.TopBarContract;
import unnamed.ViewModels;
import unnamed.VolumeView;
import unnamed.WatchProgress;

@Route(value = {"/mp4/player/{keCourse}/episode/{episodeId}", "/{keCourse}/video/replay/{episodeId}"}, priority = 1)
public class Mp4Activity extends BaseActivity implements PlayerView, PlayerCallback {

    @PathVariable
    protected long episodeId;
    @RequestParam
    int bizType;
    @RequestParam
    long bizId;
    // Anything at or below zero is replaced in onCreate by the stored progress for this episode,
    // and the result is later passed to shouldResume and seekTo.
    @RequestParam
    protected int watchedProgress;
    // Both flags default to true when no value is supplied and are handed to the top bar in
    // initComponents.
    @RequestParam
    boolean downloadEnable = true;
    @RequestParam
    boolean favoriteEnable = true;
    @PathVariable
    String keCourse;

    // These views are assigned by Mp4Activity_ViewBinding from the layout returned by getLayoutId.
    @BindView(R.id.root_container)
    public ConstraintLayout rootContainer;
    @BindView(R.id.video_area)
    protected ConstraintLayout videoArea;
    @BindView(R.id.teacher_area)
    protected ViewGroup teacherArea;
    @BindView(R.id.video_top_bar_container)
    ViewGroup videoTopBarContainer;
    @BindView(R.id.video_bottom_bar_container)
    ViewGroup bottomBarContainer;
    @BindView(R.id.video_more_menu_container)
    ViewGroup moreMenuContainer;
    @BindView(R.id.video_quality_switch_container)
    ViewGroup qualitySwitchContainer;

    // All component fields below stay null until initComponents runs after permission is granted,
    // so callbacks that can arrive earlier check them for null first.
    private ProgressView progressView;
    public PlayerControlView brightnessView;
    public VolumeView volumeView;
    protected Mp4TopBar topBar;
    public Mp4BottomBar bottomBar;
    protected ChatLayoutManager panelVisibilityHelper;
    protected CenterBar centerBar;
    protected InputComponent inputComponent;

    private ActivityResultHandler activityResultHandler;
    public PlayerPresenter playerPresenter;
    private GestureOverlay gestureOverlay;
    private BrightnessPresenter brightnessPresenter;
    protected RtcLayoutManager overlayVisibilityHelper;
    protected VolumePresenter volumePresenter;

    // Filled in initComponents in creation order; applyOrientation notifies every entry in that
    // order. overlayVisibilityHelper, brightnessView and volumeView are not in this list.
    private List<OrientationListener> components = new ArrayList<>();
    // Set the first time showResumeDialog runs, so the resume prompt appears at most once per
    // activity instance.
    private boolean resumePromptShown;
    // Holds a Configuration.ORIENTATION_* value. Outside multi-window mode it follows
    // configuration changes; inside it, only requestPortrait, requestLandscape and onBackPressed
    // change it.
    private int screenOrientation;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize at landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Matches the field to the requested landscape now, so the first applyOrientation in
        // initComponents lays out for landscape even before a configuration change arrives.
        screenOrientation = Configuration.ORIENTATION_LANDSCAPE;

        Analytics.track(40011712L, "page", getPageName());

        // Fall back to the saved progress when none was passed
        if (watchedProgress <= 0) {
            // Loaded by episode id, so a zero or negative request parameter falls back to the last
            // stored position.
            watchedProgress = WatchProgress.load(episodeId);
        }

        PermissionHelper permissionHelper = new PermissionHelper(this);
        // The request is kept in a Runnable so that the denial dialog's confirm button can repeat
        // it with the same helper.
        permissionRetry = () -> requestStoragePermission(permissionHelper);
        permissionRetry.run();
    }

    // Overridable factory; initComponents passes this activity as host, player context and
    // callback, the gesture overlay as overlay view and the bottom bar as playback view.
    protected PlayerPresenter createPlayerPresenter(FbActivity host,
            PlayerContext playerContext,
            PlayerCallback resultHost,
            OverlayView overlayView,
            PlaybackView playbackView,
            long episode) {
        return new PlayerPresenter(host, playerContext, resultHost, overlayView, playbackView, episode);
    }

    // The touch callback runs when the bar's quality label is clicked; initComponents passes one
    // that opens the quality switch.
    protected Mp4BottomBar createBottomBar(PlayerCallback playerCallback,
            ViewGroup container,
            Runnable touchCallback) {
        return new Mp4BottomBar(playerCallback, container, touchCallback);
    }

    // initComponents passes, in order, the mark list opener, the more-menu opener and playVideo.
    protected Mp4TopBar createTopBar(ViewGroup container,
            Runnable markList,
            Runnable play,
            Runnable callback) {
        return new Mp4TopBar(container, markList, play, callback);
    }

    protected TopBarMoreMenuView createMoreMenu(ViewGroup container) {
        return new TopBarMoreMenuView(container);
    }

    // initComponents supplies bizId as gid and bizType as tiCourse.
    protected PlaybackController createPlaybackController(FbActivity host,
            PlayerContext player,
            TopBarContract.Listener toolBarStateListener,
            EpisodeSource<Episode> episodeSource,
            String keCourse,
            long currentEpisodeId,
            long gid,
            int tiCourse
    ) {
        return new PlaybackController(
                host, player, toolBarStateListener, episodeSource, keCourse, currentEpisodeId, gid, tiCourse);
    }

    // Maps gestures on the video area to control toggling, play or pause, brightness, volume and
    // seeking. The anonymous listener keeps per-gesture seek state between scroll events.
    protected GestureHandler createGestureHandler() {
        return new GestureHandler(videoArea, new GestureListener() {
            // One whole unit of relative horizontal scroll moves the seek position by 180 progress
            // units.
            final int scrollRange = 3 * 60;
            // Captured from the seek bar on the first scroll event while it is 0, and reset to 0
            // in onScrollEnd.
            long startProgress = 0;
            boolean scrolling = false;

            @Override
            public boolean onSingleTap() {
                // The bottom bar's visibility decides the new state for all three bars, so a tap
                // flips them together.
                boolean isVisible = !bottomBar.isVisible();
                setControlsVisible(isVisible);

                if (isVisible) {
                    Analytics.track(40011710L, "page", getPageName());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap() {
                playerPresenter.togglePlay();
                return true;
            }

            @Override
            public void onHorizontalScroll(float relative) {
                // Only the first horizontal event of a gesture starts the seek; the flag also
                // tells onScrollEnd whether a seek must be committed.
                if (!scrolling) {
                    scrolling = true;
                    playerPresenter.onSeekStart();
                }
                SeekBar bar = bottomBar.progressSeekBar;
                final int total = bar.getMax();
                if (startProgress == 0) {
                    startProgress = bar.getProgress();
                }
                // Example: start 100, relative 0.5 gives 190; relative -1 gives -80, clamped to 0;
                // a result above the bar's max is clamped to the max.
                int curr = (int) (startProgress + relative * scrollRange);
                if (curr < 0) {
                    curr = 0;
                }
                if (curr > total) {
                    curr = total;
                }
                // The forward flag compares against the gesture's start, so 190 from a start of
                // 100 is forward even if the last step went back.
                onSeekProgress(total, curr, (long) curr - startProgress >= 0);

                logDebug(String.format("scrollHorizontal curr:%s, total:%s", curr, total));
                // Only the bar and its text move here; the player itself is sought once, in
                // onScrollEnd.
                bottomBar.onProgressChanged(curr, total);
            }

            @Override
            public void onBrightnessScroll(float value) {
                brightnessView.adjustBrightness(value);
            }

            @Override
            public void onVolumeScroll(float value) {
                volumeView.adjustVolume(value);
            }

            @Override
            public void onScrollEnd() {
                // Brightness and volume overlays are hidden after any gesture, not just horizontal
                // ones.
                brightnessView.hide();
                volumeView.hide();
                if (scrolling) {
                    scrolling = false;
                    startProgress = 0;
                    // Order: hide the progress preview, seek to the bar's final value, then tell
                    // the presenter the seek ended.
                    onSeekFinished();
                    playerPresenter.seekTo(bottomBar.progressSeekBar.getProgress());
                    playerPresenter.onSeekEnd();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_mp4_activity;
    }

    // Set in onCreate before first use; rerun from the denial dialog to ask again.
    Runnable permissionRetry = null;

    // The result arrives asynchronously in onPermissionResult.
    private void requestStoragePermission(PermissionHelper permissionHelper) {
        permissionHelper
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    // On denial a dialog offers a retry, which repeats the request, or a cancel, which closes the
    // activity; on grant the whole player UI is built.
    private void onPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            AlertDialog.Helper.create(this, getDialogManager(), "", "",
                    "", "", false, new AlertDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            permissionRetry.run();
                        }

                        @Override
                        public void onCancel() {
                            Mp4Activity.this.finish();
                        }
                    }).show();
        } else {
            initComponents();
        }
    }

    // Order matters: the bars must exist before setControlsVisible, the gesture overlay and bottom
    // bar before the presenter that receives them, the presenter before the controller that uses
    // its episode source, all components before applyOrientation, and prepare comes last so player
    // callbacks find every view ready.
    protected void initComponents() {
        progressView = new ProgressView(videoArea, videoArea);
        components.add(progressView);
        panelVisibilityHelper = new ChatLayoutManager(rootContainer, rootContainer);
        components.add(panelVisibilityHelper);
        overlayVisibilityHelper = new RtcLayoutManager(rootContainer);
        brightnessView = new PlayerControlView(videoArea);
        brightnessPresenter = new BrightnessPresenter(this, brightnessView);
        brightnessView.setPresenter(brightnessPresenter);

        volumeView = new VolumeView(videoArea);
        volumePresenter = new VolumePresenter(this, volumeView);
        volumeView.setPresenter(volumePresenter);
        gestureOverlay = new GestureOverlay(videoArea);
        components.add(gestureOverlay);

        QualitySwitchView qualitySwitch = new QualitySwitchView(qualitySwitchContainer);
        qualitySwitch.setOnQualitySelectedListener(this::changeQuality);
        qualitySwitch.init();

        // The bottom bar's quality label opens this quality switch through the supplied Runnable.
        bottomBar = createBottomBar(this, bottomBarContainer, () -> showQualitySwitch(qualitySwitch));
        components.add(bottomBar);

        inputComponent = new InputComponent(this, getWindow(),
                (ViewGroup) findViewById(R.id.video_input_container));
        components.add(inputComponent);

        ViewGroup markListContainer = findViewById(R.id.video_mark_list_container);
        // Selecting a mark seeks to its time in seconds, e.g. mark id 125000 seeks to 125, then
        // hides the list; the null check covers selections made before playerPresenter is
        // assigned.
        MarkListView markListView = new MarkListView(markListContainer, false, keCourse, episodeId,
                null, null, inputComponent, markId -> {
            if (playerPresenter != null) {
                playerPresenter.seekTo((int) (markId / 1000));
            }
            markListContainer.setVisibility(View.GONE);
        }, null);
        components.add(markListView);
        markListView.init();

        // The view model is obtained through the activity with a factory carrying course, episode
        // and business ids.
        MarkViewModel markViewModel = ViewModels.of(getFbActivity(),
                new MarkViewModel.Factory(keCourse, episodeId, bizId, bizType))
                .get(MarkViewModel.class);
        CenterBar.Listener centerBarListener = new CenterBar.Listener() {

            @Override
            public void onHide() {
                setControlsVisible(false);
            }

            @Override
            public void onMarkListClick() {
                MarkNavigator.open(getFbActivity());
            }

            @Override
            public void onForward() {
                // Current second times 1000 gives the mark time in milliseconds, e.g. 42 s becomes
                // 42000; forward, backward and plain marks are stored with different type codes.
                long markedTiming = playerPresenter.getCurrentSecond() * 1000;
                markViewModel.addMark(2, -1, markedTiming);
            }

            @Override
            public void onBackward() {
                long markedTiming = playerPresenter.getCurrentSecond() * 1000;
                markViewModel.addMark(1, -1, markedTiming);
            }

            @Override
            public void onMarkClick() {
                long markedTiming = playerPresenter.getCurrentSecond() * 1000;
                // When canMark refuses the time, only a toast is shown; otherwise the text entered
                // is saved with the mark once input completes.
                if (markViewModel.canMark(markedTiming)) {
                    inputComponent.requestInput(250, text ->
                            markViewModel.addMark(3, -1,
                                    markedTiming, text));
                } else {
                    ToastUtils.show("\u4e0d\u8981\u9891\u7e41\u6807\u8bb0");
                }
            }
        };

        centerBar = new CenterBar(true,
                findViewById(R.id.video_land_center_bar_container), centerBarListener);
        components.add(centerBar);

        // Passed this activity three times, as host, player context and callback.
        playerPresenter = createPlayerPresenter(this, this, this, gestureOverlay, bottomBar, episodeId);
        // Must follow presenter creation, because the bar's play, speed and seek handlers call the
        // listener without a null check.
        bottomBar.setPlaybackListener(playerPresenter);

        // The panel is created for its side effects on teacherArea; no reference is kept.
        new TeacherPanel(this, teacherArea, playerPresenter.episodeSource);

        TopBarMoreMenuView moreMenu = createMoreMenu(moreMenuContainer);
        moreMenu.setPresenters(this::openComplaint, brightnessPresenter, volumePresenter);
        // The more menu starts hidden and is opened only through the top bar.
        moreMenu.hideMenu();

        topBar = createTopBar(videoTopBarContainer, () -> showMarkList(markListView),
                () -> showMoreMenu(moreMenu),
                this::playVideo);
        components.add(topBar);
        topBar.setDownloadEnabled(downloadEnable);
        topBar.setFavoriteEnabled(favoriteEnable);

        PlaybackController playbackController = createPlaybackController(this, this, topBar,
                playerPresenter.episodeSource, keCourse, episodeId, bizId, bizType);
        topBar.setPlaybackController(playbackController);
        playbackController.start();

        // Controls stay hidden until onPlayerReady shows them.
        setControlsVisible(false);
        // The handler receives pausePlayer so it can pause playback itself.
        activityResultHandler =
                new ActivityResultHandler(this, videoArea, this::pausePlayer);

        GestureHandler gestureHandler = createGestureHandler();
        gestureHandler.enable();

        // Runs after every component is in the list, so all of them receive the initial
        // orientation at once.
        applyOrientation(screenOrientation);

        playerPresenter.prepare(keCourse, episodeId, bizId, bizType);
    }

    private void changeQuality(MediaMeta meta) {
        playerPresenter.switchQuality(meta);
    }

    // Hides the bars first, then fills the switch with the presenter's current quality list and
    // selection before showing it.
    private void showQualitySwitch(QualitySwitchView qualitySwitch) {
        setControlsVisible(false);
        qualitySwitch.setQualities(playerPresenter.getVideoQualities(),
                playerPresenter.getCurrentQuality());
        qualitySwitch.show();
    }

    private void openComplaint() {
        // Request code 601 comes back through onActivityResult.
        Router.getInstance().navigate(this,
                String.format("/ke/complain/video?type=%s&id=%s", 1, episodeId), 601);
    }

    private void showMarkList(MarkListView markList) {
        // Reads the orientation from the activity's resources rather than screenOrientation, so
        // the list opens only when the window configuration itself is landscape.
        if (!OrientationUtils.isLandscape(getFbActivity().getResources())) {
            return;
        }
        setControlsVisible(false);
        markList.show();
    }

    private void showMoreMenu(TopBarMoreMenuView menu) {
        setControlsVisible(false);
        menu.showMenu();
    }

    private void playVideo() {
        playerPresenter.play();
    }

    private void pausePlayer() {
        if (playerPresenter != null) {
            playerPresenter.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isInMultiWindow()) {
            screenOrientation = newConfig.orientation;
        }
        applyOrientation(screenOrientation);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // brightnessPresenter is null until permission has been granted and initComponents has
        // run.
        if (brightnessPresenter != null) {
            brightnessPresenter.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the player only from landscape; from portrait it first returns to landscape.
        if (OrientationUtils.isLandscape(screenOrientation)) {
            finish();
        } else {
            // Setting the field first matters in multi-window mode, where no configuration change
            // follows; otherwise onConfigurationChanged overwrites it.
            screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            requestLandscape();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activityResultHandler != null) {
            activityResultHandler.resume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler gets the first chance at any result; super runs when it declines or has not
        // been created yet.
        if (activityResultHandler == null ||
                !activityResultHandler.handleResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Detaching here runs before the finish animation, while release waits for onDestroy.
        if (playerPresenter != null) {
            playerPresenter.detach(this);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (playerPresenter != null) {
            playerPresenter.release();
        }
        super.onDestroy();
    }

    // Resizes the video area first, then notifies each listed component in order.
    private void applyOrientation(int config) {
        updateVideoAreaLayout(config);
        for (OrientationListener component : components) {
            component.onOrientationChanged(config);
        }
    }

    /**
     * Orientation specified here will effect layout constraints but not propagate to subviews.
     *
     * @param config Orientation to check
     */
    protected void updateVideoAreaLayout(int config) {
        // Landscape fills the parent's height with no ratio; portrait uses height 0 with a 16:9
        // ratio so height follows width, e.g. 1080 wide gives about 608 tall.
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) videoArea.getLayoutParams();
        if (OrientationUtils.isLandscape(config)) {
            lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            lp.dimensionRatio = "";
        } else {
            lp.height = 0;
            lp.dimensionRatio = "16:9";
        }
        videoArea.setLayoutParams(lp);
    }

    // Requires initComponents to have run, since all three bars are null before that.
    protected void setControlsVisible(boolean visible) {
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        bottomBar.setVisible(visible);
        centerBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Player callback

    @Override
    public void onPlayerIdle() {
        setControlsVisible(false);
        // Hide video overlays
        panelVisibilityHelper.hide();
        overlayVisibilityHelper.hide();
    }

    @Override
    public void onPlayerReady() {
        // Show video overlays
        setControlsVisible(true);
        panelVisibilityHelper.show();
        overlayVisibilityHelper.show();

        // When no orientation tip is due the resume prompt shows at once; otherwise the tip is
        // shown after 50 ms and the prompt follows from onOrientationSettled.
        if (!OrientationTip.shouldShow()) {
            showResumeDialog();
            return;
        }

        OrientationTip tip = new OrientationTip(this, bottomBar.orientationView,
                this::onOrientationSettled);
        // Show the tip after a short delay
        rootContainer.postDelayed(() -> showOrientationTip(tip), 50);
    }

    private void onOrientationSettled() {
        showResumeDialog();
    }

    private static void showOrientationTip(OrientationTip tip) {
        tip.show();
    }

    // The flag is set before shouldResume is checked, so the prompt is offered at most once even
    // when nothing is to be resumed.
    private void showResumeDialog() {
        if (resumePromptShown) {
            return;
        }
        resumePromptShown = true;

        if (playerPresenter.shouldResume(watchedProgress)) {
            AlertDialog.Helper.create(this, getDialogManager(), "", "",
                    "", "", true, new AlertDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            // Only the confirm action seeks to the saved progress; dismissing
                            // leaves playback where it is.
                            playerPresenter.seekTo(watchedProgress);
                        }
                    }).show();
        }
    }

    @Override
    public void onPlayerRelease() {
    }

    @Override
    public void onPlayError() {
        // The toast is shown before finish so the message outlives the closing activity.
        ToastUtils.show("无法播放视频，请稍后重试");
        finish();
    }

    @Override
    public void onNetworkError() {
        // The dialog cannot be cancelled, and any dismissal, including the positive button, closes
        // the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setDialogManager(getDialogManager())
                .setMessage("")
                .setPositiveText(R.string.ok)
                .setNegativeText("")
                .setCancelable(false)
                .setListener(new AlertDialog.Listener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                })
                .create().show();
    }

    @Override
    public void onSeekProgress(long total, long curr, boolean forward) {
        progressView.updateProgress(total, curr, forward);
    }

    @Override
    public void onSeekFinished() {
        progressView.hideProgress();
    }

    // Orientation

    @Override
    public int getOrientation() {
        return screenOrientation;
    }

    @Override
    public void requestPortrait() {
        if (!isInMultiWindow()) {
            OrientationUtils.requestPortrait(this);
        } else {
            screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            applyOrientation(screenOrientation);
        }
    }

    @Override
    public void requestLandscape() {
        if (!isInMultiWindow()) {
            OrientationUtils.requestLandscape(this);
        } else {
            screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            applyOrientation(screenOrientation);
        }
    }

    @Override
    public String getPageName() {
        return "video.mp4";
    }

    private boolean isInMultiWindow() {
        // isInMultiWindowMode exists only from API 24, so older devices always report false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return isInMultiWindowMode();
        }
        return false;
    }
}
