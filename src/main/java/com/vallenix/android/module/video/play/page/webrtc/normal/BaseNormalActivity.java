package com.vallenix.android.module.video.play.page.webrtc.normal;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.video.databinding.VideoWebrtcNormalActivityBinding;
import com.vallenix.android.module.video.refact.common.VolumePresenter;
import com.vallenix.android.module.video.refact.common.BrightnessPresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.common.data.Ticket;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrientationListener;
import unnamed.PlayerControlView;
import unnamed.PlayerStatusListener;
import unnamed.VideoPlayerPresenter;
import unnamed.VolumeView;

/**
 * The base of the lecture player screens: the screen's views, the components laid out again at
 * each turn of the screen, the player's state, brightness and volume by swipes, loading and its
 * failure. A screen loads its episode (loadData) and then builds its components.
 */
public abstract class BaseNormalActivity extends BaseActivity implements PlayerPresenter.Callback, VideoPlayerPresenter {

    /**
     * Whether the player plays, as the bars and panels read it.
     */
    public static class PlayerState implements PlayerStatusListener {
        private boolean playing;

        @Override
        public void onPlayingChanged(boolean playing) {
            this.playing = playing;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }
    }

    public VideoWebrtcNormalActivityBinding binding;
    public final List<OrientationListener> components = new ArrayList<>();
    public final PlayerState playerState = new PlayerState();
    public int orientation;
    public boolean rotationEnabled = true;
    public Ticket ticket;
    public View renderView;
    public View subtitleAnchor;
    public View subtitleHost;
    /** Brightness, by a vertical swipe on the left half. */
    public PlayerControlView seekPresenter;
    /** Volume, by a vertical swipe on the right half. */
    public VolumeView volumePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = VideoWebrtcNormalActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        orientation = getResources().getConfiguration().orientation;
        seekPresenter = new PlayerControlView(binding.overlayContainer);
        seekPresenter.setPresenter(new BrightnessPresenter(this, seekPresenter));
        volumePresenter = new VolumeView(binding.overlayContainer);
        volumePresenter.setPresenter(new VolumePresenter(this, volumePresenter));
        loadData();
    }

    public abstract void loadData();

    /**
     * Builds the screen's components anew; the subtitle sits above the bottom bar, on the video.
     */
    public void initComponents() {
        for (OrientationListener component : components) {
            if (component instanceof View) {
                ((View) component).setVisibility(View.GONE);
            }
        }
        components.clear();
        binding.topBar.removeAllViews();
        binding.bottomBar.removeAllViews();
        binding.toolbarContainer.removeAllViews();
        subtitleAnchor = binding.bottomBar;
        subtitleHost = binding.subtitleContainer;
    }

    /**
     * Tells every component the screen's orientation.
     */
    public void updateLayout(int orientation) {
        for (OrientationListener component : components) {
            component.onOrientationChanged(orientation);
        }
    }

    /**
     * While rotation is enabled the screen turns with the device; locked, it stays as it is.
     */
    public void applyOrientation(int orientation) {
        this.orientation = orientation;
        setRequestedOrientation(rotationEnabled ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        updateLayout(orientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation);
    }

    public void showLoading(boolean cancelable) {
        binding.loadFailedView.setVisibility(View.GONE);
        getDialogManager().showLoading(this, null);
    }

    public void hideLoading() {
        getDialogManager().dismissLoading();
    }

    public void showLoadFailed(String title, String message) {
        binding.loadFailedView.setText(message == null ? title : title + "\n" + message);
        binding.loadFailedView.setVisibility(View.VISIBLE);
    }

    public void showFailure(String message) {
        showLoadFailed(message, null);
    }

    public void handleBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onEnterRoomFailed() {
    }

    @Override
    public boolean isLocked() {
        return !rotationEnabled;
    }
}
