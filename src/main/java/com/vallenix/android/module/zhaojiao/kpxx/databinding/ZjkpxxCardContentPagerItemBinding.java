/*
 * Holds the views of the card content pager item layout: title, key info text and image, answer
 * view, speech area, SVGA animation view, scrollable container and several plain views. inflate
 * loads the layout, optionally adds it to a parent and passes the root to bind. bind looks up each
 * child by id in a fixed order and fails on the first one missing. rootContainer is the root
 * itself, so rootView and rootContainer refer to one object.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.ScheduleAnswerView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ZjkpxxCardContentPagerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomBlankView;

    @NonNull
    public final ScheduleAnswerView viewAnswerView;

    @NonNull
    public final LinearLayout viewContainer;

    @NonNull
    public final NestedScrollView viewContainerParent;

    @NonNull
    public final ImageView viewError;

    @NonNull
    public final View viewHorizon;

    @NonNull
    public final ImageView viewJaw;

    @NonNull
    public final ImageView viewKeyImg;

    @NonNull
    public final TextView viewKeyInfo;

    /**
     * Same object as rootView, obtained in bind by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ConstraintLayout viewSpeechContent;

    @NonNull
    public final SVGAImageView viewSvg;

    @NonNull
    public final TextView viewTitle;

    @NonNull
    public final TextView viewKeyInfoContent;

    /**
     * Each argument is assigned to the field of the same meaning. The last parameter is spelled
     * viewkeyInfoContent, matching its layout id, and is stored in viewKeyInfoContent.
     */
    public ZjkpxxCardContentPagerItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull View bottomBlankView,
                                              @NonNull ScheduleAnswerView viewAnswerView,
                                              @NonNull LinearLayout viewContainer,
                                              @NonNull NestedScrollView viewContainerParent,
                                              @NonNull ImageView viewError,
                                              @NonNull View viewHorizon,
                                              @NonNull ImageView viewJaw,
                                              @NonNull ImageView viewKeyImg,
                                              @NonNull TextView viewKeyInfo,
                                              @NonNull ConstraintLayout rootContainer,
                                              @NonNull ConstraintLayout viewSpeechContent,
                                              @NonNull SVGAImageView viewSvg,
                                              @NonNull TextView viewTitle,
                                              @NonNull TextView viewkeyInfoContent) {
        this.rootView = rootView;
        this.bottomBlankView = bottomBlankView;
        this.viewAnswerView = viewAnswerView;
        this.viewContainer = viewContainer;
        this.viewContainerParent = viewContainerParent;
        this.viewError = viewError;
        this.viewHorizon = viewHorizon;
        this.viewJaw = viewJaw;
        this.viewKeyImg = viewKeyImg;
        this.viewKeyInfo = viewKeyInfo;
        this.rootContainer = rootContainer;
        this.viewSpeechContent = viewSpeechContent;
        this.viewSvg = viewSvg;
        this.viewTitle = viewTitle;
        this.viewKeyInfoContent = viewkeyInfoContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxCardContentPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxCardContentPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done separately below, so the
        // returned object always wraps the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.zjkpxx_card_content_pager_item, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxCardContentPagerItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null ends the block with id left at that
        // view's id. For example, if viewSvg and viewTitle are both absent, the message names
        // viewSvg because it is checked first.
        missingId: {
            id = R.id.bottomBlankView;
            View bottomBlankView = rootView.findViewById(id);
            if (bottomBlankView == null) {
                break missingId;
            }

            id = R.id.viewAnswerView;
            ScheduleAnswerView viewAnswerView = rootView.findViewById(id);
            if (viewAnswerView == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            LinearLayout viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }

            id = R.id.viewContainerParent;
            NestedScrollView viewContainerParent = rootView.findViewById(id);
            if (viewContainerParent == null) {
                break missingId;
            }

            id = R.id.viewError;
            ImageView viewError = rootView.findViewById(id);
            if (viewError == null) {
                break missingId;
            }

            id = R.id.viewHorizon;
            View viewHorizon = rootView.findViewById(id);
            if (viewHorizon == null) {
                break missingId;
            }

            id = R.id.viewJaw;
            ImageView viewJaw = rootView.findViewById(id);
            if (viewJaw == null) {
                break missingId;
            }

            id = R.id.viewKeyImg;
            ImageView viewKeyImg = rootView.findViewById(id);
            if (viewKeyImg == null) {
                break missingId;
            }

            id = R.id.viewKeyInfo;
            TextView viewKeyInfo = rootView.findViewById(id);
            if (viewKeyInfo == null) {
                break missingId;
            }

            // There is no lookup and no null check here because the root itself serves as
            // rootContainer. This cast, like the one in the constructor call, throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.viewSpeechContent;
            ConstraintLayout viewSpeechContent = rootView.findViewById(id);
            if (viewSpeechContent == null) {
                break missingId;
            }

            id = R.id.viewSvg;
            SVGAImageView viewSvg = rootView.findViewById(id);
            if (viewSvg == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // The id is spelled with a lowercase k, unlike the field it fills. Renaming the id in
            // the layout would remove R.id.viewkeyInfoContent and stop this line compiling.
            id = R.id.viewkeyInfoContent;
            TextView viewkeyInfoContent = rootView.findViewById(id);
            if (viewkeyInfoContent == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so none of the constructor's
            // @NonNull arguments is null.
            return new ZjkpxxCardContentPagerItemBinding((ConstraintLayout) rootView,
                    bottomBlankView, viewAnswerView, viewContainer, viewContainerParent, viewError,
                    viewHorizon, viewJaw, viewKeyImg, viewKeyInfo, rootContainer,
                    viewSpeechContent, viewSvg, viewTitle, viewkeyInfoContent);
        }
        // getResourceName turns the numeric id left by the failed lookup into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
