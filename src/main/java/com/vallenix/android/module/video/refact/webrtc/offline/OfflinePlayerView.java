/*
 * Adds the replay's time label and subtitle to the shared player view by inflating them into the
 * base root view. As the presenter's PlayerView, setPlaying records the state and hides the cover
 * on play, and onProgress writes the position and length as minutes and seconds. The cover is
 * shown at construction with the episode title when the activity is an OfflineActivity that holds
 * an episode. The other methods pass through to base views: the RGB video view for rendering and
 * visibility, the keynote for the page index, and the root view's enabled state.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.common.BasePlayerView;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import unnamed.OrientationListener;

/**
 * The replay's picture: the player view with the episode's cover until it plays, the keynote and
 * the teacher's video, the time played over the length, and the scrolling subtitle; taps reach
 * the controls unless they are locked.
 */
public class OfflinePlayerView extends BasePlayerView implements PlayerPresenter.PlayerView, OrientationListener {
    private final TextView timeView;
    private final TextView subtitleView;
    private ReplayMicPresenter micPresenter;
    private boolean playing;

    public OfflinePlayerView(FbActivity activity, ViewGroup container) {
        super(activity, container);
        // With attachToRoot true the views are added under rootView, so the findViewById calls
        // below can find the time and subtitle views.
        LayoutInflater.from(activity).inflate(R.layout.video_webrtc_offline_player_view, (ViewGroup) rootView, true);
        timeView = rootView.findViewById(R.id.offline_player_time);
        subtitleView = rootView.findViewById(R.id.offline_player_subtitle);
        // Only the title is known here, so the teacher and time stay empty.
        if (activity instanceof OfflineActivity && ((OfflineActivity) activity).episode != null) {
            showCover(((OfflineActivity) activity).episode.getTitle(), "", "");
        }
    }

    public View getRenderView() {
        return bigRGBVideoView;
    }

    public void setMicPresenter(ReplayMicPresenter micPresenter) {
        this.micPresenter = micPresenter;
    }

    public void setControlsEnabled(boolean enabled) {
        // Only the root view's own enabled flag changes, and its children keep theirs.
        rootView.setEnabled(enabled);
    }

    public void showSubtitle() {
        setSubtitleVisible(true);
    }

    public void setSubtitleVisible(boolean visible) {
        subtitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The keynote page shown.
     */
    public int getPageIndex() {
        return keynoteView.getPageIndex();
    }

    public void setVideoVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        bigRGBVideoView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onProgress(int position, int duration) {
        // Seconds are split into minutes and seconds. For example, 125 of 3600 shows 02:05 /
        // 60:00, a negative duration shows as 00:00, and more than 99 minutes prints with extra
        // digits.
        timeView.setText(String.format("%02d:%02d / %02d:%02d", position / 60, position % 60,
                Math.max(0, duration) / 60, Math.max(0, duration) % 60));
    }

    /**
     * The cover goes once the replay plays.
     */
    @Override
    public void setPlaying(boolean playing) {
        // A pause only records the state and never brings the cover back.
        this.playing = playing;
        if (playing) {
            hideCover();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
