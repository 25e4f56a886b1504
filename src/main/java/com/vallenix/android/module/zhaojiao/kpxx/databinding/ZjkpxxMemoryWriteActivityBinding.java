/*
 * Binds the zjkpxx_memory_write_activity layout, a RelativeLayout root, to eight final fields.
 * These include an ImageView pair, a CustomViewPager, a ScheduleBottomView, a title TextView and a
 * top ConstraintLayout. The inflate overloads inflate without attaching, optionally add the root
 * to a parent, then call bind. bind checks six children by ID in alphabetical order of the ID
 * names and throws with the resource name of the first one missing. The root itself fills two
 * fields, rootLayout and container.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.ScheduleBottomView;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CustomViewPager;

import unnamed.RootViewProvider;

public final class ZjkpxxMemoryWriteActivityBinding implements RootViewProvider {

    /**
     * Holds the root RelativeLayout itself, not a child: bind passes the same object as rootLayout
     * and container, so for instances built by bind the two fields are identical.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView dayNightRightIcon;

    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ScheduleBottomView scheduleBottomView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Bound from R.id.viewContent and typed as the module's CustomViewPager.
     */
    @NonNull
    public final CustomViewPager contentPager;

    /**
     * Parameter order follows bind's lookup order, with container placed after dayNightRightIcon;
     * its value is the root itself, not a looked-up view.
     */
    public ZjkpxxMemoryWriteActivityBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView pauseIcon, @NonNull CustomViewPager contentPager,
            @NonNull ImageView dayNightRightIcon, @NonNull RelativeLayout container,
            @NonNull ScheduleBottomView scheduleBottomView, @NonNull TextView titleText,
            @NonNull ConstraintLayout topLayout) {
        this.rootLayout = rootLayout;
        this.pauseIcon = pauseIcon;
        this.contentPager = contentPager;
        this.dayNightRightIcon = dayNightRightIcon;
        this.container = container;
        this.scheduleBottomView = scheduleBottomView;
        this.titleText = titleText;
        this.topLayout = topLayout;
    }

    @NonNull
    public static ZjkpxxMemoryWriteActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivPause;
            ImageView ivPause = rootView.findViewById(id);
            if (ivPause != null) {
                id = R.id.viewContent;
                CustomViewPager viewContent = rootView
                        .findViewById(id);
                if (viewContent != null) {
                    id = R.id.viewDayNightRight;
                    ImageView viewDayNightRight = rootView
                            .findViewById(id);
                    if (viewDayNightRight != null) {
                        // The root is cast here, before the last three lookups, so a root that is
                        // not a RelativeLayout fails with ClassCastException even when
                        // viewScheduleBottom, viewTitle or viewTop is also missing.
                        RelativeLayout root = (RelativeLayout) rootView;
                        id = R.id.viewScheduleBottom;
                        ScheduleBottomView viewScheduleBottom = rootView
                                .findViewById(id);
                        if (viewScheduleBottom != null) {
                            id = R.id.viewTitle;
                            TextView viewTitle = rootView.findViewById(id);
                            if (viewTitle != null) {
                                id = R.id.viewTop;
                                ConstraintLayout viewTop = rootView.findViewById(id);
                                if (viewTop != null) {
                                    // Casts the same rootView again for rootLayout and passes root
                                    // as container, so both arguments are one object.
                                    return new ZjkpxxMemoryWriteActivityBinding((RelativeLayout) rootView, ivPause, viewContent, viewDayNightRight, root, viewScheduleBottom, viewTitle, viewTop);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if viewTitle is the first missing view, id is R.id.viewTitle and the message
        // ends with id/viewTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjkpxxMemoryWriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout as container for instances built by bind.
        return this.rootLayout;
    }

    @NonNull
    public static ZjkpxxMemoryWriteActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root instead of parent; attaching, when
        // requested, happens before bind, so a failing bind leaves the view added.
        View root = inflater.inflate(R.layout.zjkpxx_memory_write_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
