/*
 * Inflates the replay screen's layout and keeps direct references to its views so the activity
 * need not look them up itself. inflate builds the view tree, the private constructor resolves
 * each field once by id, and getRoot hands back the root for the activity to show.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.webrtc.normal.SpeedListView;

/**
 * View binding for video_webrtc_normal_activity.xml: the replay screen's video, its bars and
 * panels.
 */
public final class VideoWebrtcNormalActivityBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout videoContainer;
    public final FrameLayout overlayContainer;
    public final FrameLayout topBar;
    public final FrameLayout bottomBar;
    public final FrameLayout rightPanel;
    public final FrameLayout chatPanel;
    public final FrameLayout questionContainer;
    public final FrameLayout noteView;
    public final FrameLayout markListView;
    public final LinearLayout toolbarContainer;
    public final FrameLayout subtitleContainer;
    public final View lockView;
    public final FrameLayout courseListContainer;
    public final FrameLayout exerciseContainer;
    public final FrameLayout inputContainer;
    /**
     * Typed as SpeedListView, so the view with id speed_list_view in the layout must be that class
     * or the assignment throws ClassCastException.
     */
    public final SpeedListView speedListView;
    public final TextView loadFailedView;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks, so such a
     * field stays null.
     */
    private VideoWebrtcNormalActivityBinding(FrameLayout root) {
        rootView = root;
        videoContainer = root.findViewById(R.id.video_container);
        overlayContainer = root.findViewById(R.id.overlay_container);
        topBar = root.findViewById(R.id.top_bar);
        bottomBar = root.findViewById(R.id.bottom_bar);
        rightPanel = root.findViewById(R.id.right_panel);
        chatPanel = root.findViewById(R.id.chat_panel);
        questionContainer = root.findViewById(R.id.question_container);
        noteView = root.findViewById(R.id.note_view);
        markListView = root.findViewById(R.id.mark_list_view);
        toolbarContainer = root.findViewById(R.id.toolbar_container);
        subtitleContainer = root.findViewById(R.id.subtitle_container);
        lockView = root.findViewById(R.id.lock_view);
        courseListContainer = root.findViewById(R.id.course_list_container);
        exerciseContainer = root.findViewById(R.id.exercise_container);
        inputContainer = root.findViewById(R.id.input_container);
        speedListView = root.findViewById(R.id.speed_list_view);
        loadFailedView = root.findViewById(R.id.load_failed_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoWebrtcNormalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the tree is attached
        // nowhere, so the caller must place getRoot; the layout's root must be a FrameLayout or
        // the cast throws.
        return new VideoWebrtcNormalActivityBinding((FrameLayout) inflater.inflate(R.layout.video_webrtc_normal_activity, null, false));
    }
}
