/*
 * Builds the mp4 player's top bar from a layout and wires back, mark list and more to the given
 * actions. Nothing is added to the container until an orientation change. Each orientation change
 * shows the mark-list button only in landscape and moves the root view into the container. An
 * episode becoming ready starts the video through the play action.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;

import unnamed.OrientationListener;
import unnamed.OrientationUtils;
import unnamed.PlaybackController;
import unnamed.TopBarContract;

/**
 * The mp4 player's top bar: back, the mark list (landscape), the more menu, and the download and
 * favourite buttons where the screen allows them. The video starts once the episode is known.
 */
public class Mp4TopBar implements OrientationListener, TopBarContract.Listener {
    private final ViewGroup container;
    private final View rootView;
    private final View markListView;
    private final Runnable play;
    private PlaybackController playbackController;

    public Mp4TopBar(ViewGroup container, Runnable markList, Runnable more, Runnable play) {
        this.container = container;
        this.play = play;
        // Inflated without a parent, so the bar stays out of the container until
        // onOrientationChanged adds it.
        rootView = OrientationUtils.inflate(container.getContext(), R.layout.video_mp4_top_bar, null);
        // Back sends a back press to the activity that owns the clicked view, so that activity's
        // own back handling runs.
        rootView.findViewById(R.id.top_bar_back).setOnClickListener(v -> ((Activity) v.getContext()).onBackPressed());
        markListView = rootView.findViewById(R.id.top_bar_mark_list);
        markListView.setOnClickListener(v -> markList.run());
        rootView.findViewById(R.id.top_bar_more).setOnClickListener(v -> more.run());
    }

    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    public void setDownloadEnabled(boolean enabled) {
        OrientationUtils.setVisible(rootView.findViewById(R.id.top_bar_download), enabled);
    }

    public void setFavoriteEnabled(boolean enabled) {
        OrientationUtils.setVisible(rootView.findViewById(R.id.top_bar_favorite), enabled);
    }

    public void setPlaybackController(PlaybackController playbackController) {
        this.playbackController = playbackController;
    }

    /**
     * Runs the play action passed in when the episode is known, whatever the episode.
     */
    @Override
    public void onEpisodeReady(Episode episode) {
        play.run();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Shows the mark-list button only in landscape.
        OrientationUtils.setVisible(markListView, OrientationUtils.isLandscape(orientation));
        // Detaches the root view from its current parent first, because a view cannot be added to
        // a second parent. Without this, the second orientation change would fail when adding it
        // again.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        OrientationUtils.addView(container, rootView);
    }
}
