/*
 * Gives typed, final references to the views of the zjhome_video_fragment layout. A caller either
 * calls inflate, which inflates the layout and passes its root to bind, or calls bind on a root it
 * already has. bind finds each required id beneath the root in a fixed order, casts the root
 * itself to CoordinatorLayout partway through, and throws a NullPointerException naming the first
 * id that is missing. An instance exists only when every lookup succeeds, and its fields stay
 * fixed after that.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.ZJViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.HasRootView;

public final class ZjhomeVideoFragmentBinding implements HasRootView {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TabLayout courseTabs;

    @NonNull
    public final TextView emptyView;

    /**
     * Not found by id: bind casts the root to get it, so this field holds the same object as
     * rootLayout.
     */
    @NonNull
    public final CoordinatorLayout rootContainer;

    @NonNull
    public final ImageView viewBgBottom;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final FloatingActionButton viewFloat;

    @NonNull
    public final View viewHomeDivider;

    /**
     * Bound from the id view_SubjectChoose, whose spelling differs from the field name, so a
     * rename on either side must be matched in bind.
     */
    @NonNull
    public final TextView viewSubjectChoose;

    @NonNull
    public final View viewSubjectChooseArea;

    @NonNull
    public final TextView viewSubjectName;

    @NonNull
    public final ConstraintLayout viewTopContainer;

    @NonNull
    public final ZJViewPager viewZJVideoContainer;

    /**
     * Stores the fifteen arguments as given, with no runtime null check; bind is the path that
     * proves them non-null. Because they are positional, adding a view means editing this list,
     * the fields and the call in bind together.
     */
    public ZjhomeVideoFragmentBinding(@NonNull CoordinatorLayout rootLayout,
            @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout contentContainer,
            @NonNull TabLayout courseTabs, @NonNull TextView emptyView,
            @NonNull CoordinatorLayout rootContainer, @NonNull ImageView viewBgBottom,
            @NonNull View viewDivider, @NonNull FloatingActionButton viewFloat,
            @NonNull View viewHomeDivider, @NonNull TextView viewSubjectChoose,
            @NonNull View viewSubjectChooseArea, @NonNull TextView viewSubjectName,
            @NonNull ConstraintLayout viewTopContainer, @NonNull ZJViewPager viewZJVideoContainer) {
        this.rootLayout = rootLayout;
        this.appbarLayout = appbarLayout;
        this.contentContainer = contentContainer;
        this.courseTabs = courseTabs;
        this.emptyView = emptyView;
        this.rootContainer = rootContainer;
        this.viewBgBottom = viewBgBottom;
        this.viewDivider = viewDivider;
        this.viewFloat = viewFloat;
        this.viewHomeDivider = viewHomeDivider;
        this.viewSubjectChoose = viewSubjectChoose;
        this.viewSubjectChooseArea = viewSubjectChooseArea;
        this.viewSubjectName = viewSubjectName;
        this.viewTopContainer = viewTopContainer;
        this.viewZJVideoContainer = viewZJVideoContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes no parent, so the returned root is detached and has no layout params generated by a
     * parent.
     */
    @NonNull
    public static ZjhomeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, not the parent; when a
        // parent is given, it only supplies layout params.
        View root = inflater.inflate(R.layout.zjhome_video_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. If bind then throws, the
            // root stays added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a CoordinatorLayout containing every required id. A missing id throws
     * NullPointerException, and a root of another type throws ClassCastException once the first
     * four lookups pass.
     */
    @NonNull
    public static ZjhomeVideoFragmentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.course_tabs;
            TabLayout courseTabs = rootView.findViewById(id);
            if (courseTabs == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, after the first four lookups. A missing
            // appbar_layout, content_container, course_tabs or empty_view is therefore reported
            // before a wrong root type.
            CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

            id = R.id.viewBgBottom;
            ImageView viewBgBottom = rootView.findViewById(id);
            if (viewBgBottom == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewFloat;
            FloatingActionButton viewFloat = rootView.findViewById(id);
            if (viewFloat == null) {
                break missingId;
            }

            id = R.id.viewHomeDivider;
            View viewHomeDivider = rootView.findViewById(id);
            if (viewHomeDivider == null) {
                break missingId;
            }

            // The id spelling view_SubjectChoose differs from the field name and must stay in step
            // with the layout.
            id = R.id.view_SubjectChoose;
            TextView viewSubjectChoose = rootView.findViewById(id);
            if (viewSubjectChoose == null) {
                break missingId;
            }

            id = R.id.viewSubjectChooseArea;
            View viewSubjectChooseArea = rootView.findViewById(id);
            if (viewSubjectChooseArea == null) {
                break missingId;
            }

            id = R.id.viewSubjectName;
            TextView viewSubjectName = rootView.findViewById(id);
            if (viewSubjectName == null) {
                break missingId;
            }

            id = R.id.viewTopContainer;
            ConstraintLayout viewTopContainer = rootView.findViewById(id);
            if (viewTopContainer == null) {
                break missingId;
            }

            id = R.id.viewZJVideoContainer;
            ZJViewPager viewZJVideoContainer = rootView.findViewById(id);
            if (viewZJVideoContainer == null) {
                break missingId;
            }

            // rootView reaches the constructor twice, directly and as rootContainer, so both
            // fields share one object.
            return new ZjhomeVideoFragmentBinding((CoordinatorLayout) rootView, appbarLayout,
                    contentContainer, courseTabs, emptyView, rootContainer, viewBgBottom,
                    viewDivider, viewFloat, viewHomeDivider, viewSubjectChoose,
                    viewSubjectChooseArea, viewSubjectName, viewTopContainer, viewZJVideoContainer);
        }
        // For example, if viewFloat were absent, the checks through viewDivider pass, id is left
        // as R.id.viewFloat, and the message ends in id/viewFloat.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is named, since the lookups after the failing one never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
