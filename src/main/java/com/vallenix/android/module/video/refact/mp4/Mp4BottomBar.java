/*
 * Builds the player's bottom control bar: it inflates its own layout, binds its views and wires
 * clicks to play or pause, cycle speed, open the quality switch and toggle orientation. As a
 * PlaybackView it receives progress, speed, quality and tick updates from the presenter.
 * setPlaybackListener must be called before any click or drag, because the handlers call
 * playbackListener without a null check. The bar is attached to its container only in
 * onOrientationChanged, which also re-attaches it on every later rotation.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.mp4.PlayerPresenter.PlayerCallback;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBottomBar;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Analytics;
import unnamed.BarIcons;
import unnamed.BottomBarUi;
import unnamed.OrientationListener;
import unnamed.OrientationUtils;
import unnamed.PlaybackContract.PlaybackListener;
import unnamed.PlaybackContract.PlaybackView;

public class Mp4BottomBar implements OrientationListener, PlaybackView {

    protected View rootView;
    @BindView(R.id.bottom_bar_play)
    protected ImageView playView;
    @BindView(R.id.bottom_bar_seek_bar)
    public TickSeekBar progressSeekBar;
    @BindView(R.id.bottom_bar_progress_text)
    protected TextView progressTextView;
    @BindView(R.id.bottom_bar_speed)
    protected TextView speedView;
    @BindView(R.id.bottom_bar_quality)
    protected TextView qualityView;
    @BindView(R.id.bottom_bar_orientation_switch)
    public ImageView orientationView;
    private ViewGroup container;
    Runnable extraAction;
    public PlaybackListener playbackListener;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, i.e. while the user drags
     * the seek bar.
     */
    public boolean seeking;

    public Mp4BottomBar(PlayerCallback playerCallback,
            ViewGroup container,
            Runnable touchCallback) {
        this.container = container;
        this.extraAction = touchCallback;

        // Inflated without a parent; onOrientationChanged attaches it to the container.
        rootView = inflateView(container.getContext());
        ButterKnife.bind(this, rootView);

        playView.setOnClickListener(v -> {
            playbackListener.togglePlay();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        progressSeekBar.setOnSeekBarChangeListener(createSeekListener(playerCallback));


        speedView.setOnClickListener(v -> {
            // The next speed is derived from the listener's current speed, so repeated clicks step
            // through the cycler's sequence.
            playbackListener.setSpeed(OfflineBottomBar.PlaybackSpeedCycler.nextSpeed(playbackListener.getSpeed()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        qualityView.setOnClickListener(v -> {
            Analytics.track(40011725L);
            // A null touch callback is allowed; the click is still tracked.
            if (touchCallback != null) {
                touchCallback.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        orientationView.setOnClickListener(v -> {
            // Reads the current orientation from the callback and requests the opposite one.
            if (!OrientationUtils.isLandscape(playerCallback.getOrientation())) {
                playerCallback.requestLandscape();
            } else {
                playerCallback.requestPortrait();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void onQualityChanged(List<MediaMeta> qualities, int current) {
        // The current index selects the label text from MEDIA_QUALITY_DESC.
        qualityView.setText(MediaMeta.MEDIA_QUALITY_DESC.get(current));
    }

    public void setVisible(boolean visible) {
        OrientationUtils.setVisible(rootView, visible);
    }

    public boolean isVisible() {
        return OrientationUtils.isVisible(rootView);
    }

    @Override
    public void setPlayVisible(boolean visible) {
        BottomBarUi.Renderer.renderPlayButton(playView, visible);
    }

    @Override
    public void onProgressChanged(int currentProgress, int maxProgress) {
        // While the user drags, player updates leave the thumb and max alone so they do not fight
        // the finger; the text still shows the player's position.
        if (!seeking) {
            progressSeekBar.setMax(maxProgress);
            progressSeekBar.setProgress(currentProgress);
        }
        BottomBarUi.Renderer.renderProgressText(progressTextView, currentProgress, maxProgress);
    }

    @Override
    public void onSpeedChanged(float speed) {
        BottomBarUi.Renderer.renderSpeedText(speedView, speed);
    }

    public void updateOrientationIcon(int orientation) {
        BarIcons.Switches.renderOrientation(orientationView, OrientationUtils.isLandscape(orientation));
    }

    @Override
    public void onOrientationChanged(int orientation) {
        boolean isLandscape = OrientationUtils.isLandscape(orientation);
        updateOrientationIcon(orientation);

        // The quality label is shown only in landscape.
        OrientationUtils.setVisible(qualityView, isLandscape);

        // A view can have only one parent, so it is removed from its current one before being
        // added again.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        OrientationUtils.addView(container, rootView);
    }

    protected View inflateView(Context context) {
        return OrientationUtils
                .inflate(context, R.layout.video_mp4_bottom_bar, null);
    }

    protected SeekBar.OnSeekBarChangeListener createSeekListener(PlayerCallback callback) {
        return new SeekBar.OnSeekBarChangeListener() {
            private long startTime;
            private long startProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user changes count, and those within 300 ms of touch start produce no
                // preview; e.g. a change at 200 ms is skipped, one at 350 ms is reported.
                if (fromUser && System.currentTimeMillis() - startTime > 300) {
                    // Direction compares with the progress at touch start, not the previous event.
                    callback.onSeekProgress(seekBar.getMax(), progress, progress - startProgress >= 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                startTime = System.currentTimeMillis();
                startProgress = seekBar.getProgress();
                playbackListener.onSeekStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag clears first so player updates move the thumb again; then the seek is
                // issued, the preview hidden and the seek end reported, in that order.
                seeking = false;
                playbackListener.seekTo(seekBar.getProgress());
                callback.onSeekFinished();
                playbackListener.onSeekEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        };
    }

    @Override
    public void onTicksChanged(List<Integer> seconds) {
        progressSeekBar.setTicks(seconds);
    }
}
