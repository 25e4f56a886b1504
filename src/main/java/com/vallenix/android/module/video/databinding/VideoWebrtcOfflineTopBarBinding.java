/*
 * Exposes the replay top bar's views as fields, each looked up once by id right after the layout
 * is inflated, so callers reach the close, title, progress, download, lock, more, playback and
 * replay controls without searching the tree. inflate builds the hierarchy, attaches it to the
 * parent only when asked, and wraps the root, while getRoot returns that root for placing on a
 * screen.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.video.R;

/**
 * View binding for video_webrtc_offline_top_bar.xml: the replay's top bar.
 */
public final class VideoWebrtcOfflineTopBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View topBar;
    public final View statusBarSpace;
    public final View leftSpace;
    public final View rightSpace;
    public final ImageView closeView;
    public final TextView titleView;
    public final TextView progressView;
    public final ImageView downloadView;
    public final TextView downloadStatusView;
    public final ImageView lockView;
    public final ImageView moreView;
    public final TextView playbackView;
    public final TextView replayView;
    public final View landscapeDivider;
    public final LinearLayout externalFuncContainer;

    /**
     * Every field is filled here, just once; findViewById gives null for any id the layout lacks,
     * so the layout must keep each of these ids.
     */
    private VideoWebrtcOfflineTopBarBinding(ConstraintLayout root) {
        rootView = root;
        topBar = root.findViewById(R.id.offline_top_bar);
        statusBarSpace = root.findViewById(R.id.offline_top_bar_status_space);
        leftSpace = root.findViewById(R.id.offline_top_bar_left_space);
        rightSpace = root.findViewById(R.id.offline_top_bar_right_space);
        closeView = root.findViewById(R.id.offline_top_bar_close);
        titleView = root.findViewById(R.id.offline_top_bar_title);
        progressView = root.findViewById(R.id.offline_top_bar_progress);
        downloadView = root.findViewById(R.id.offline_top_bar_download);
        downloadStatusView = root.findViewById(R.id.offline_top_bar_download_status);
        lockView = root.findViewById(R.id.offline_top_bar_lock);
        moreView = root.findViewById(R.id.offline_top_bar_more);
        playbackView = root.findViewById(R.id.offline_top_bar_playback);
        replayView = root.findViewById(R.id.offline_top_bar_replay);
        landscapeDivider = root.findViewById(R.id.offline_top_bar_divider);
        externalFuncContainer = root.findViewById(R.id.offline_top_bar_external_func);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoWebrtcOfflineTopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The layout is always inflated with attachToRoot false, so the returned view is the bar's
        // own root, not the parent, and the parent's layout params are still applied to it.
        View root = inflater.inflate(R.layout.video_webrtc_offline_top_bar, parent, false);
        // When attach is true the root is added to the parent by hand, which needs a non-null
        // parent.
        if (attach) {
            parent.addView(root);
        }
        // The cast holds only while the layout's top element is a ConstraintLayout; another root
        // type would throw here.
        return new VideoWebrtcOfflineTopBarBinding((ConstraintLayout) root);
    }
}
