/*
 * Drives the playback control strip of the offline player. It inflates its own layout and binds
 * the play button, seek bar, progress text, speed label, and the video, orientation and
 * full-screen switches. Taps are forwarded to an OfflinePlayerPresenter and a PlayerController,
 * which arrive later through bindControllers and are used by the handlers without checks. The
 * presenter pushes state back through renderPlayState, renderProgress, renderSpeed and
 * renderTicks. The seeking flag is shared between the seek-bar listener and renderProgress, so
 * playback updates do not move the thumb while the user drags.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BarIcons;
import unnamed.BarView;
import unnamed.BottomBarUi;
import unnamed.DebugLoggable;
import unnamed.EventTracker;
import unnamed.PlaybackSpeeds;
import unnamed.PlayerController;
import unnamed.ValueListener;
import unnamed.ViewUtils;

public class OfflineBottomBar implements DebugLoggable, BarView, PlayerController.BottomBar {

    @BindView(R.id.bottom_bar_play)
    ImageView playView;
    @BindView(R.id.bottom_bar_seek_bar)
    TickSeekBar progressSeekBar;
    @BindView(R.id.bottom_bar_progress_text)
    TextView progressTextView;
    @BindView(R.id.bottom_bar_speed)
    TextView speedView;
    @BindView(R.id.bottom_bar_video_switch)
    ImageView videoSwitchView;
    @BindView(R.id.bottom_bar_orientation_switch)
    protected ImageView orientationSwitchView;
    @BindView(R.id.bottom_bar_full_screen_switch)
    protected ImageView fullScreenSwitchView;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, renderProgress
     * leaves the bar's max and progress alone so the thumb stays under the finger.
     */
    private boolean seeking;

    private ViewGroup container;
    private View anchorView;
    private Context context;

    private View rootView;

    private OfflinePlayerPresenter presenter;
    private PlayerController mediaControl;
    private OfflinePlayerPresenter.SeekListener presenterListener;

    /**
     * Starts true and flips on each tap of the video switch. The icon and the listener both follow
     * the new value.
     */
    private boolean videoOn = true;
    /**
     * Set by setupVideoSwitch and read again in onOrientationChanged, so the switch shows only
     * when it is available and the screen is landscape.
     */
    private boolean videoSwitchAvailable;

    public OfflineBottomBar(ViewGroup container, View anchorView, OfflinePlayerPresenter.SeekListener presenterListener,
                            ValueListener<Boolean> onFullScreenListener) {
        this.container = container;
        this.anchorView = anchorView;
        this.presenterListener = presenterListener;

        this.context = this.anchorView.getContext();
        // Inflated without a parent; the strip is attached to container in onOrientationChanged,
        // not here.
        rootView = ViewUtils.inflate(context, R.layout.video_webrtc_offline_bottom_bar, null);
        // Fills the @BindView fields from rootView; this has to happen before the listeners below
        // are set on those fields.
        ButterKnife.bind(this, rootView);

        // Setting a click listener also makes the container clickable; the handler itself only
        // reports the click for tracking.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContainerClick(v);
            }
        });

        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClick(v);
            }
        });

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // 开始触摸后 300 毫秒内的进度变化不处理
            private long lastTouchTime;
            // Progress at the moment the drag began, so each preview can tell a forward move from
            // a backward one.
            private long progressOnTouch;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: a touch at time T is followed by a change at T+200 ms, which is
                // ignored, and one at T+350 ms, which calls onUserSeeking and sends a preview.
                // With progressOnTouch 120 and progress 90, the third argument is false, meaning
                // backward.
                if (fromUser && System.currentTimeMillis() - lastTouchTime > 300L) {
                    // onProgressChanged 也可能为视频播放的数值更新引起的，所以需要过滤来自用户滑动的数值
                    presenter.onUserSeeking();
                    presenterListener.onSeekPreview(seekBar.getMax(), progress, progress - progressOnTouch >= 0L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                lastTouchTime = System.currentTimeMillis();
                progressOnTouch = seekBar.getProgress();
                // 记录滑动前的 progress
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clears seeking before the seek so that the next renderProgress may move the bar
                // again; onSeekFinished is reported after the presenter has been asked to seek.
                seeking = false;
                presenter.seekTo(seekBar.getProgress());
                presenterListener.onSeekFinished();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        speedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpeedClick(v);
            }
        });

        orientationSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrientationClick(v);
            }
        });

        fullScreenSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFullScreenClick(anchorView, onFullScreenListener, v);
            }
        });

    }

    private static void onContainerClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPlayClick(View v) {
        presenter.togglePlay();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSpeedClick(View v) {
        EventTracker.track(40011723L, new Object[0]);
        // Reads the presenter's current speed and sets the next one from PlaybackSpeedCycler. The
        // label itself changes through renderSpeed, not here.
        presenter.setSpeed(PlaybackSpeedCycler.nextSpeed(presenter.getSpeed()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onOrientationClick(View v) {
        mediaControl.switchOrientation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onFullScreenClick(View anchorView, ValueListener onFullScreenListener, View v) {
        // Flips anchorView between VISIBLE and GONE; GONE means full screen. The icon, the
        // listener and the tracking all read the new visibility. The listener gets true when the
        // anchor is shown again, and the tracked fullscreen value is the opposite.
        anchorView.setVisibility(ViewUtils.isVisible(anchorView) ? View.GONE : View.VISIBLE);
        updateFullScreenSwitch(ViewUtils.isVisible(anchorView));
        onFullScreenListener.accept(ViewUtils.isVisible(anchorView));
        EventTracker.track(40011713L, new Object[]{"fullscreen", Boolean.valueOf(!ViewUtils.isVisible(anchorView))});
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public View findChildView(int viewId) {
        return rootView.findViewById(viewId);
    }

    /**
     * Both getters read the seek bar, whose max and progress renderProgress fills in seconds.
     */
    public int getProgressMax() {
        return progressSeekBar.getMax();
    }

    public int getProgress() {
        return progressSeekBar.getProgress();
    }

    /**
     * Has to be called before any tap or drag reaches the handlers, which dereference presenter
     * and mediaControl.
     */
    public void bindControllers(OfflinePlayerPresenter presenter,
                                PlayerController mediaControl) {
        this.presenter = presenter;
        this.mediaControl = mediaControl;
    }

    @Override
    public boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        boolean landscape = ViewUtils.isLandscape(orientation);
        updateOrientationSwitch(orientation);
        // The video switch needs both availability and landscape. The full-screen switch shows in
        // landscape only.
        videoSwitchView.setVisibility(videoSwitchAvailable && landscape ? View.VISIBLE : View.GONE);
        fullScreenSwitchView.setVisibility(!landscape ? View.GONE : View.VISIBLE);
        updateFullScreenSwitch(ViewUtils.isVisible(anchorView));

        // A view that already has a parent cannot be added to another one (Android throws
        // IllegalStateException), so the strip is detached first and then added to container.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ViewUtils.addView(container, rootView);
    }

    @Override
    public void renderPlayState(boolean isPlaying) {
        BottomBarUi.Renderer.renderPlayButton(playView, isPlaying);
    }

    @Override
    public void renderProgress(int currSeconds, int totalSeconds) {
        logDebug(String.format("renderProgress currSeconds:%s totalSeconds:%s", currSeconds, totalSeconds));
        // The progress text is updated even during a drag, while max and progress are held. For
        // example, at 65 of 300 seconds the bar gets max 300 and progress 65.
        if (!seeking) {
            progressSeekBar.setMax(totalSeconds);
            progressSeekBar.setProgress(currSeconds);
        }
        BottomBarUi.Renderer.renderProgressText(progressTextView, currSeconds, totalSeconds);
    }

    @Override
    public void renderSpeed(float speed) {
        BottomBarUi.Renderer.renderSpeedText(speedView, speed);
    }

    public void updateOrientationSwitch(int orientation) {
        boolean landscape = ViewUtils.isLandscape(orientation);
        BarIcons.Switches.renderOrientation(orientationSwitchView, landscape);
    }

    /**
     * Orientation is read from resources here because no orientation value is passed in. A null
     * listener is allowed and skipped on tap. Calling this again replaces the click listener but
     * keeps the current videoOn.
     */
    public void setupVideoSwitch(boolean videoSwitchAvailable, final ValueListener<Boolean> videoSwitchListener) {
        this.videoSwitchAvailable = videoSwitchAvailable;
        boolean landscape = ViewUtils.isLandscapeScreen(videoSwitchView.getResources());
        videoSwitchView.setVisibility(videoSwitchAvailable && landscape ? View.VISIBLE : View.GONE);
        videoSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoOn = !videoOn;
                videoSwitchView.setImageResource(videoOn ? R.drawable.video_bottom_bar_video_on : R.drawable.video_bottom_bar_video_off);
                if (videoSwitchListener != null) {
                    videoSwitchListener.accept(videoOn);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void updateFullScreenSwitch(boolean fullScreen) {
        // The icon follows anchorView's visibility: it shows the full-screen state when the anchor
        // is hidden.
        BarIcons.Switches.renderFullScreen(fullScreenSwitchView, !ViewUtils.isVisible(anchorView));
    }

    @Override
    public void renderTicks(List<Integer> ticks) {
        progressSeekBar.setTicks(ticks);
    }

    public static class PlaybackSpeedCycler {
        /**
         * Finds currSpeed by exact float equality in PlaybackSpeeds.VALUES and returns the next
         * entry, wrapping from the last to the first. A speed with no match leaves index 0, so the
         * second entry is returned. If the values were {1.0, 1.25, 1.5}, then 1.25 would give 1.5,
         * 1.5 would give 1.0, and 0.8 would give 1.25.
         */
        public static float nextSpeed(float currSpeed) {
            int index = 0;
            for (int i = 0; i < PlaybackSpeeds.VALUES.length; i++) {
                if (currSpeed == PlaybackSpeeds.VALUES[i]) {
                    index = i;
                    break;
                }
            }

            index++;
            if (index >= PlaybackSpeeds.VALUES.length) {
                index = 0;
            }
            return PlaybackSpeeds.VALUES[index];
        }
    }
}
