/*
 * Gives typed, final references to the views of the zjhome_video_content_fragment layout. inflate
 * inflates the layout and passes its root to bind, which looks up each required id in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.HasRootView;

public final class ZjhomeVideoContentFragmentBinding implements HasRootView {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView viewAssist;

    /**
     * When built by bind, this is the same object as rootLayout: the root view cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final SmartRefreshLayout viewSmartRefresh;

    @NonNull
    public final View viewSticky;

    @NonNull
    public final RecyclerView viewVideos;

    public ZjhomeVideoContentFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView viewAssist, @NonNull ConstraintLayout rootContainer,
            @NonNull SmartRefreshLayout viewSmartRefresh, @NonNull View viewSticky,
            @NonNull RecyclerView viewVideos) {
        this.rootLayout = rootLayout;
        this.viewAssist = viewAssist;
        this.rootContainer = rootContainer;
        this.viewSmartRefresh = viewSmartRefresh;
        this.viewSticky = viewSticky;
        this.viewVideos = viewVideos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZjhomeVideoContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeVideoContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root. A non-null parent is needed
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.zjhome_video_content_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjhomeVideoContentFragmentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.viewAssist;
            ImageView viewAssist = rootView.findViewById(id);
            if (viewAssist == null) {
                break missingId;
            }

            // The cast comes after the viewAssist lookup, so a missing viewAssist is reported
            // before a root of the wrong type raises ClassCastException.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.viewSmartRefresh;
            SmartRefreshLayout viewSmartRefresh = rootView.findViewById(id);
            if (viewSmartRefresh == null) {
                break missingId;
            }

            id = R.id.viewSticky;
            View viewSticky = rootView.findViewById(id);
            if (viewSticky == null) {
                break missingId;
            }

            id = R.id.viewVideos;
            RecyclerView viewVideos = rootView.findViewById(id);
            if (viewVideos == null) {
                break missingId;
            }

            // rootView fills both rootLayout and rootContainer, and the arguments must follow the
            // constructor's positional order.
            return new ZjhomeVideoContentFragmentBinding((ConstraintLayout) rootView, viewAssist,
                    rootContainer, viewSmartRefresh, viewSticky, viewVideos);
        }
        // For example, if viewSticky were absent, id is left as R.id.viewSticky and the message
        // ends in id/viewSticky, while viewVideos is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
