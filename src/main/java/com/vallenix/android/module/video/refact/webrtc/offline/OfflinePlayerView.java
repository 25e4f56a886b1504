package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import unnamed.OrientationListener;

/**
 * The replay's picture: the render area with the teacher's video, the time played over the
 * length, and the scrolling subtitle; taps reach the controls unless they are locked.
 */
public class OfflinePlayerView implements PlayerPresenter.PlayerView, OrientationListener {
    private final View root;
    private final View renderView;
    private final TextView timeView;
    private final TextView subtitleView;
    private ReplayMicPresenter micPresenter;
    private boolean playing;

    public OfflinePlayerView(FbActivity activity, ViewGroup container) {
        root = LayoutInflater.from(activity).inflate(R.layout.video_webrtc_offline_player_view, container, false);
        container.addView(root);
        renderView = root.findViewById(R.id.offline_player_render);
        timeView = root.findViewById(R.id.offline_player_time);
        subtitleView = root.findViewById(R.id.offline_player_subtitle);
    }

    public View getRenderView() {
        return renderView;
    }

    public void setMicPresenter(ReplayMicPresenter micPresenter) {
        this.micPresenter = micPresenter;
    }

    public void setControlsEnabled(boolean enabled) {
        root.setEnabled(enabled);
    }

    public void showSubtitle() {
        setSubtitleVisible(true);
    }

    public void setSubtitleVisible(boolean visible) {
        subtitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The keynote page shown: a replay without a keynote shows its first.
     */
    public int getPageIndex() {
        return 0;
    }

    public void setVideoVisible(boolean visible) {
        renderView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onProgress(int position, int duration) {
        timeView.setText(String.format("%02d:%02d / %02d:%02d", position / 60, position % 60,
                Math.max(0, duration) / 60, Math.max(0, duration) % 60));
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
