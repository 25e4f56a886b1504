/*
 * Binds the layout R.layout.zjsty_rank_item_recycler to a ConstraintLayout root and eight child
 * views, each held in a typed final field. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every child by id once, so callers read fields instead of calling
 * findViewById again. bind either returns an instance with all fields filled or throws, so a
 * returned object never has a null field.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

import unnamed.BindingRoot;

public final class ZjstyRankItemRecyclerBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewAvator;

    @NonNull
    public final ConstraintLayout viewBg;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final TextView viewNickName;

    @NonNull
    public final TextView viewPosition;

    @NonNull
    public final TextView viewStudyTime;

    @NonNull
    public final TextView viewTodayStudyTime;

    @NonNull
    public final View viewTop;

    /**
     * Stores the views as given and checks nothing. Only bind confirms that each argument was
     * actually found under rootView.
     */
    public ZjstyRankItemRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView viewAvator, @NonNull ConstraintLayout viewBg,
            @NonNull View viewBottom, @NonNull TextView viewNickName,
            @NonNull TextView viewPosition, @NonNull TextView viewStudyTime,
            @NonNull TextView viewTodayStudyTime, @NonNull View viewTop) {
        this.rootView = rootView;
        this.viewAvator = viewAvator;
        this.viewBg = viewBg;
        this.viewBottom = viewBottom;
        this.viewNickName = viewNickName;
        this.viewPosition = viewPosition;
        this.viewStudyTime = viewStudyTime;
        this.viewTodayStudyTime = viewTodayStudyTime;
        this.viewTop = viewTop;
    }

    /**
     * Returns the object passed as rootView, typed as ConstraintLayout through a covariant
     * override of the BindingRoot method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstyRankItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have nothing to resolve against, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyRankItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the inflated layout and not
        // the parent. The parent only supplies layout params. Attaching is done separately below,
        // so bind receives the layout's own root.
        View root = inflater.inflate(R.layout.zjsty_rank_item_recycler, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstyRankItemRecyclerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in field order, and the first null breaks out while id still holds that
        // view's id, so later views are never searched. For example, if both viewBg and viewTop
        // are absent, the exception names only viewBg.
        missingId: {
            id = R.id.viewAvator;
            ImageView viewAvator = rootView.findViewById(id);
            if (viewAvator == null) {
                break missingId;
            }

            id = R.id.viewBg;
            ConstraintLayout viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewNickName;
            TextView viewNickName = rootView.findViewById(id);
            if (viewNickName == null) {
                break missingId;
            }

            id = R.id.viewPosition;
            TextView viewPosition = rootView.findViewById(id);
            if (viewPosition == null) {
                break missingId;
            }

            id = R.id.viewStudyTime;
            TextView viewStudyTime = rootView.findViewById(id);
            if (viewStudyTime == null) {
                break missingId;
            }

            id = R.id.viewTodayStudyTime;
            TextView viewTodayStudyTime = rootView.findViewById(id);
            if (viewTodayStudyTime == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all eight children were found.
            return new ZjstyRankItemRecyclerBinding((ConstraintLayout) rootView, viewAvator,
                    viewBg, viewBottom, viewNickName, viewPosition, viewStudyTime,
                    viewTodayStudyTime, viewTop);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
