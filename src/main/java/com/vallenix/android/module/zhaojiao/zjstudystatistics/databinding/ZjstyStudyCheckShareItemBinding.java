/*
 * Binds the layout R.layout.zjsty_study_check_share_item to twenty-three typed final fields: the
 * ConstraintLayout root and twenty-two descendants looked up by id. The inflate overloads create
 * the view tree, optionally attach it, and pass it to bind. bind performs the twenty-two lookups
 * in a fixed order and returns a complete instance only if every one succeeds. Otherwise it throws
 * NullPointerException naming the first id not found. Because findViewById searches all
 * descendants of rootView, a view is found however deeply it sits inside the nested
 * ConstraintLayouts.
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

/**
 * Exposes each descendant as a public final field, so a held instance never needs findViewById.
 * The fields cannot be reassigned after construction.
 */
public final class ZjstyStudyCheckShareItemBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewAvatorShare;

    @NonNull
    public final ImageView viewBg;

    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final ImageView viewBottomMsg;

    @NonNull
    public final TextView viewBottomMsg2;

    @NonNull
    public final TextView viewCheckDay;

    /**
     * One of several ConstraintLayout-typed fields, along with viewContentTop, viewFbGroup and
     * viewStudyTimeGroup. Their declared type lets ConstraintLayout methods be called without a
     * cast.
     */
    @NonNull
    public final ConstraintLayout viewCheckGroup;

    @NonNull
    public final ConstraintLayout viewContentTop;

    @NonNull
    public final TextView viewDayLabel;

    @NonNull
    public final TextView viewFb;

    @NonNull
    public final ConstraintLayout viewFbGroup;

    @NonNull
    public final TextView viewFbLabel;

    @NonNull
    public final View viewHorizonLine;

    @NonNull
    public final TextView viewHourLabel;

    @NonNull
    public final TextView viewInfoMsg;

    @NonNull
    public final TextView viewMinuteLabel;

    @NonNull
    public final TextView viewNickName;

    @NonNull
    public final ImageView viewQr;

    @NonNull
    public final TextView viewStudyHour;

    @NonNull
    public final TextView viewStudyMinute;

    @NonNull
    public final ConstraintLayout viewStudyTimeGroup;

    @NonNull
    public final ImageView viewTitle;

    /**
     * Accepts the views in the same order that bind looks them up, and stores them without
     * validation. Building by hand skips every missing-view check that bind performs.
     */
    public ZjstyStudyCheckShareItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView viewAvatorShare, @NonNull ImageView viewBg,
            @NonNull View viewBottomLine, @NonNull ImageView viewBottomMsg,
            @NonNull TextView viewBottomMsg2, @NonNull TextView viewCheckDay,
            @NonNull ConstraintLayout viewCheckGroup, @NonNull ConstraintLayout viewContentTop,
            @NonNull TextView viewDayLabel, @NonNull TextView viewFb,
            @NonNull ConstraintLayout viewFbGroup, @NonNull TextView viewFbLabel,
            @NonNull View viewHorizonLine, @NonNull TextView viewHourLabel,
            @NonNull TextView viewInfoMsg, @NonNull TextView viewMinuteLabel,
            @NonNull TextView viewNickName, @NonNull ImageView viewQr,
            @NonNull TextView viewStudyHour, @NonNull TextView viewStudyMinute,
            @NonNull ConstraintLayout viewStudyTimeGroup, @NonNull ImageView viewTitle) {
        this.rootView = rootView;
        this.viewAvatorShare = viewAvatorShare;
        this.viewBg = viewBg;
        this.viewBottomLine = viewBottomLine;
        this.viewBottomMsg = viewBottomMsg;
        this.viewBottomMsg2 = viewBottomMsg2;
        this.viewCheckDay = viewCheckDay;
        this.viewCheckGroup = viewCheckGroup;
        this.viewContentTop = viewContentTop;
        this.viewDayLabel = viewDayLabel;
        this.viewFb = viewFb;
        this.viewFbGroup = viewFbGroup;
        this.viewFbLabel = viewFbLabel;
        this.viewHorizonLine = viewHorizonLine;
        this.viewHourLabel = viewHourLabel;
        this.viewInfoMsg = viewInfoMsg;
        this.viewMinuteLabel = viewMinuteLabel;
        this.viewNickName = viewNickName;
        this.viewQr = viewQr;
        this.viewStudyHour = viewStudyHour;
        this.viewStudyMinute = viewStudyMinute;
        this.viewStudyTimeGroup = viewStudyTimeGroup;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstyStudyCheckShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyStudyCheckShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so LayoutInflater returns the layout's own root instead of
        // parent, which bind needs. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.zjsty_study_check_share_item, parent, false);
        if (attachToParent) {
            // Attaching is done manually after inflating. A true attachToParent with a null parent
            // fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstyStudyCheckShareItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The id variable is reassigned before each lookup, so when a break occurs it names the
        // view just searched. With twenty-two checks, a layout missing several views reports only
        // the earliest in this order.
        missingId: {
            id = R.id.viewAvatorShare;
            ImageView viewAvatorShare = rootView.findViewById(id);
            if (viewAvatorShare == null) {
                break missingId;
            }

            // Here viewBg is an ImageView, while the rank item binding declares its viewBg as a
            // ConstraintLayout. Each binding follows its own layout, so the types must match this
            // layout's view.
            id = R.id.viewBg;
            ImageView viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewBottomLine;
            View viewBottomLine = rootView.findViewById(id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // viewBottomMsg is an ImageView while viewBottomMsg2 is a TextView. The assignment
            // target fixes the type findViewById returns, so a mismatch throws ClassCastException,
            // not the missing-view exception.
            id = R.id.viewBottomMsg;
            ImageView viewBottomMsg = rootView.findViewById(id);
            if (viewBottomMsg == null) {
                break missingId;
            }

            id = R.id.viewBottomMsg2;
            TextView viewBottomMsg2 = rootView.findViewById(id);
            if (viewBottomMsg2 == null) {
                break missingId;
            }

            id = R.id.viewCheckDay;
            TextView viewCheckDay = rootView.findViewById(id);
            if (viewCheckDay == null) {
                break missingId;
            }

            // Group views are looked up from rootView like every other view, not through their
            // containers, so the order here does not depend on nesting.
            id = R.id.viewCheckGroup;
            ConstraintLayout viewCheckGroup = rootView.findViewById(id);
            if (viewCheckGroup == null) {
                break missingId;
            }

            id = R.id.viewContentTop;
            ConstraintLayout viewContentTop = rootView.findViewById(id);
            if (viewContentTop == null) {
                break missingId;
            }

            id = R.id.viewDayLabel;
            TextView viewDayLabel = rootView.findViewById(id);
            if (viewDayLabel == null) {
                break missingId;
            }

            id = R.id.viewFb;
            TextView viewFb = rootView.findViewById(id);
            if (viewFb == null) {
                break missingId;
            }

            id = R.id.viewFbGroup;
            ConstraintLayout viewFbGroup = rootView.findViewById(id);
            if (viewFbGroup == null) {
                break missingId;
            }

            id = R.id.viewFbLabel;
            TextView viewFbLabel = rootView.findViewById(id);
            if (viewFbLabel == null) {
                break missingId;
            }

            id = R.id.viewHorizonLine;
            View viewHorizonLine = rootView.findViewById(id);
            if (viewHorizonLine == null) {
                break missingId;
            }

            id = R.id.viewHourLabel;
            TextView viewHourLabel = rootView.findViewById(id);
            if (viewHourLabel == null) {
                break missingId;
            }

            id = R.id.viewInfoMsg;
            TextView viewInfoMsg = rootView.findViewById(id);
            if (viewInfoMsg == null) {
                break missingId;
            }

            id = R.id.viewMinuteLabel;
            TextView viewMinuteLabel = rootView.findViewById(id);
            if (viewMinuteLabel == null) {
                break missingId;
            }

            id = R.id.viewNickName;
            TextView viewNickName = rootView.findViewById(id);
            if (viewNickName == null) {
                break missingId;
            }

            id = R.id.viewQr;
            ImageView viewQr = rootView.findViewById(id);
            if (viewQr == null) {
                break missingId;
            }

            // viewStudyHour and viewStudyMinute are separate TextViews, each with its own label
            // view, viewHourLabel and viewMinuteLabel. All four must be present for bind to
            // succeed.
            id = R.id.viewStudyHour;
            TextView viewStudyHour = rootView.findViewById(id);
            if (viewStudyHour == null) {
                break missingId;
            }

            id = R.id.viewStudyMinute;
            TextView viewStudyMinute = rootView.findViewById(id);
            if (viewStudyMinute == null) {
                break missingId;
            }

            id = R.id.viewStudyTimeGroup;
            ConstraintLayout viewStudyTimeGroup = rootView.findViewById(id);
            if (viewStudyTimeGroup == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            ImageView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout, even after all twenty-two lookups have succeeded.
            return new ZjstyStudyCheckShareItemBinding((ConstraintLayout) rootView, viewAvatorShare,
                    viewBg, viewBottomLine, viewBottomMsg, viewBottomMsg2, viewCheckDay,
                    viewCheckGroup, viewContentTop, viewDayLabel, viewFb, viewFbGroup, viewFbLabel,
                    viewHorizonLine, viewHourLabel, viewInfoMsg, viewMinuteLabel, viewNickName,
                    viewQr, viewStudyHour, viewStudyMinute, viewStudyTimeGroup, viewTitle);
        }
        // Only reachable through a break. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
