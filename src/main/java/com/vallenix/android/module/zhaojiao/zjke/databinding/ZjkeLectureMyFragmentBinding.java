/*
 * Gives typed access to the views of the zjke_lecture_my_fragment layout, so callers need no
 * lookups by id. Both inflate overloads build the view tree and hand it to bind. bind checks each
 * required child in turn and either returns a filled binding or throws an error naming the first
 * absent id. The root view is cast to RelativeLayout and stored twice, as rootLayout and as
 * rootLayoutCopy.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjke.R;
import com.vallenix.android.module.zhaojiao.zjke.widget.CustomListView;
import com.vallenix.android.module.zhaojiao.zjke.widget.CustomPtrFrameLayout;

public final class ZjkeLectureMyFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout pullRefreshWrapper;

    /**
     * bind sets this to the very same object as rootLayout, so it adds no view of its own; a
     * change made through either field affects one layout.
     */
    @NonNull
    public final RelativeLayout rootLayoutCopy;

    @NonNull
    public final CustomPtrFrameLayout pullRefreshContainer;

    @NonNull
    public final CustomListView listView;

    @NonNull
    public final FrameLayout lectureListContent;

    /**
     * The parameter order differs from the field order, and bind passes the root for both
     * RelativeLayout parameters.
     */
    public ZjkeLectureMyFragmentBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rootLayoutCopy,
                                        @NonNull FrameLayout lectureListContent,
                                        @NonNull CustomListView listView,
                                        @NonNull CustomPtrFrameLayout pullRefreshContainer,
                                        @NonNull LinearLayout pullRefreshWrapper) {
        this.rootLayout = rootLayout;
        this.pullRefreshWrapper = pullRefreshWrapper;
        this.rootLayoutCopy = rootLayoutCopy;
        this.pullRefreshContainer = pullRefreshContainer;
        this.listView = listView;
        this.lectureListContent = lectureListContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZjkeLectureMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkeLectureMyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters; the
        // view is attached by hand below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.zjke_lecture_my_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkeLectureMyFragmentBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than with the missing-id error.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        int id;
        // Each break leaves id set to the lookup that just failed, and the code after the block
        // reports it. For example, with lecture_list_content present and list_view absent, the
        // message names list_view, and pull_refresh_container and pull_refresh_wrapper are never
        // searched.
        missingId: {
        id = R.id.lecture_list_content;
        FrameLayout lectureListContent = rootView.findViewById(id);
        if (lectureListContent == null) {
            break missingId;
        }

        id = R.id.list_view;
        CustomListView listView = rootView.findViewById(id);
        if (listView == null) {
            break missingId;
        }

        id = R.id.pull_refresh_container;
        CustomPtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
        if (pullRefreshContainer == null) {
            break missingId;
        }

        id = R.id.pull_refresh_wrapper;
        LinearLayout pullRefreshWrapper = rootView.findViewById(id);
        if (pullRefreshWrapper == null) {
            break missingId;
        }

        // The root view also serves as the second RelativeLayout
        return new ZjkeLectureMyFragmentBinding(rootLayout, rootLayout, lectureListContent,
                listView, pullRefreshContainer, pullRefreshWrapper);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
