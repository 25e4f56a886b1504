/*
 * Holds typed references to the views of the zjkpxx_card_detail_activity layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up each required child by id, stops at the first one that is absent,
 * and otherwise hands all of them, in order, to the constructor. Every field is final and set once
 * there, so a binding reflects the view tree it was made from and is not refreshed if that tree
 * changes later.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.RootBinding;

/**
 * getRoot satisfies RootBinding by exposing the inflated top-level layout; every other field
 * points at a view found inside that same tree.
 */
public final class ZjkpxxCardDetailActivityBinding implements RootBinding {
    /**
     * Top-level view of the inflated layout. bind stores this same object here and in
     * parentLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.v_divider and kept as a plain View, since bind asks for no narrower type.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView backLeftImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView bookInfoImage;

    /**
     * Bound from R.id.viewCards. Nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView cardsList;

    /**
     * Bound from R.id.viewContent. The assignment in bind casts whatever view carries that id, so
     * a view of another type fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView currentProgressText;

    @NonNull
    public final View dividerHorView;

    @NonNull
    public final ProgressBar finishProgressBar;

    @NonNull
    public final TextView introText;

    @NonNull
    public final TextView introAllText;

    @NonNull
    public final View middle1View;

    @NonNull
    public final View middle2View;

    @NonNull
    public final TextView progressLabel;

    /**
     * Not looked up by id. bind fills it with the cast root, so parentLayout and rootView are
     * always the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ImageView settingImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView showAllText;

    @NonNull
    public final TextView studyText;

    @NonNull
    public final TextView studyPersonsText;

    @NonNull
    public final TextView studyPersonsLabel;

    @NonNull
    public final TextView tipsLabel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView totalCardsText;

    @NonNull
    public final TextView totalLabel;

    /**
     * Arguments are positional and many share a type: 14 are TextView and 7 are ImageView.
     * Swapping two of them here or in bind still compiles but wires the wrong views. bind is the
     * only caller in this file.
     */
    public ZjkpxxCardDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
                                           @NonNull ImageView backLeftImage,
                                           @NonNull ImageView bannerImage, @NonNull ImageView bookInfoImage,
                                           @NonNull RecyclerView cardsList, @NonNull ConstraintLayout contentLayout,
                                           @NonNull ImageView coverImage, @NonNull TextView currentProgressText,
                                           @NonNull View dividerHorView, @NonNull ProgressBar finishProgressBar,
                                           @NonNull TextView introText, @NonNull TextView introAllText,
                                           @NonNull View middle1View, @NonNull View middle2View,
                                           @NonNull TextView progressLabel, @NonNull ConstraintLayout parentLayout,
                                           @NonNull ImageView settingImage, @NonNull ImageView shareImage,
                                           @NonNull TextView showAllText, @NonNull TextView studyText,
                                           @NonNull TextView studyPersonsText, @NonNull TextView studyPersonsLabel,
                                           @NonNull TextView tipsLabel, @NonNull TextView titleText,
                                           @NonNull TextView totalText, @NonNull TextView totalCardsText,
                                           @NonNull TextView totalLabel) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.backLeftImage = backLeftImage;
        this.bannerImage = bannerImage;
        this.bookInfoImage = bookInfoImage;
        this.cardsList = cardsList;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.currentProgressText = currentProgressText;
        this.dividerHorView = dividerHorView;
        this.finishProgressBar = finishProgressBar;
        this.introText = introText;
        this.introAllText = introAllText;
        this.middle1View = middle1View;
        this.middle2View = middle2View;
        this.progressLabel = progressLabel;
        this.parentLayout = parentLayout;
        this.settingImage = settingImage;
        this.shareImage = shareImage;
        this.showAllText = showAllText;
        this.studyText = studyText;
        this.studyPersonsText = studyPersonsText;
        this.studyPersonsLabel = studyPersonsLabel;
        this.tipsLabel = tipsLabel;
        this.titleText = titleText;
        this.totalText = totalText;
        this.totalCardsText = totalCardsText;
        this.totalLabel = totalLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received as its rootView argument.
        return rootView;
    }

    @NonNull
    public static ZjkpxxCardDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's top element are not turned
        // into LayoutParams, because there is no parent to resolve them against.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned root is the inflated view itself,
     * while a non-null parent still supplies LayoutParams for it. When attachToParent is true,
     * parent is dereferenced, so it must be non-null.
     */
    @NonNull
    public static ZjkpxxCardDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zjkpxx_card_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception comes after the view
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Expects rootView to be a ConstraintLayout whose subtree contains every id below. It returns
     * a fully filled binding or throws, and never returns null.
     */
    @NonNull
    public static ZjkpxxCardDetailActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A lookup that returns null breaks out of this labeled block while id still holds the id
        // just tried. The code after the block turns that id into the error message.
        missingId:
        {
            id = R.id.v_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_back_left;
            ImageView backLeftImage = rootView.findViewById(id);
            if (backLeftImage == null) {
                break missingId;
            }

            id = R.id.viewBanner;
            ImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.viewBookInfo;
            ImageView bookInfoImage = rootView.findViewById(id);
            if (bookInfoImage == null) {
                break missingId;
            }

            id = R.id.viewCards;
            RecyclerView cardsList = rootView.findViewById(id);
            if (cardsList == null) {
                break missingId;
            }

            id = R.id.viewContent;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.view_cover;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.viewCurrentPro;
            TextView currentProgressText = rootView.findViewById(id);
            if (currentProgressText == null) {
                break missingId;
            }

            id = R.id.viewDividerHor;
            View viewDividerHor = rootView.findViewById(id);
            if (viewDividerHor == null) {
                break missingId;
            }

            id = R.id.viewFinishProgress;
            ProgressBar finishProgressBar = rootView.findViewById(id);
            if (finishProgressBar == null) {
                break missingId;
            }

            id = R.id.viewIntro;
            TextView introText = rootView.findViewById(id);
            if (introText == null) {
                break missingId;
            }

            id = R.id.viewIntroAll;
            TextView introAllText = rootView.findViewById(id);
            if (introAllText == null) {
                break missingId;
            }

            id = R.id.viewMiddle1;
            View viewMiddle1 = rootView.findViewById(id);
            if (viewMiddle1 == null) {
                break missingId;
            }

            id = R.id.viewMiddle2;
            View viewMiddle2 = rootView.findViewById(id);
            if (viewMiddle2 == null) {
                break missingId;
            }

            id = R.id.viewProgressLabel;
            TextView progressLabel = rootView.findViewById(id);
            if (progressLabel == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here, even if a later child is also missing,
            // while missing ids checked above are still reported first.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.viewSetting;
            ImageView settingImage = rootView.findViewById(id);
            if (settingImage == null) {
                break missingId;
            }

            id = R.id.view_share;
            ImageView shareImage = rootView.findViewById(id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.viewShowAll;
            TextView showAllText = rootView.findViewById(id);
            if (showAllText == null) {
                break missingId;
            }

            id = R.id.viewStudy;
            TextView studyText = rootView.findViewById(id);
            if (studyText == null) {
                break missingId;
            }

            id = R.id.viewStudyPersons;
            TextView studyPersonsText = rootView.findViewById(id);
            if (studyPersonsText == null) {
                break missingId;
            }

            id = R.id.viewStudyPersonsLabel;
            TextView studyPersonsLabel = rootView.findViewById(id);
            if (studyPersonsLabel == null) {
                break missingId;
            }

            id = R.id.viewTipsLabel;
            TextView tipsLabel = rootView.findViewById(id);
            if (tipsLabel == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewTotal;
            TextView totalText = rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.viewTotalCards;
            TextView totalCardsText = rootView.findViewById(id);
            if (totalCardsText == null) {
                break missingId;
            }

            id = R.id.viewTotalLabel;
            TextView totalLabel = rootView.findViewById(id);
            if (totalLabel == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters exactly. root and the
            // cast rootView are the same object, which is why rootView and parentLayout end up
            // equal.
            return new ZjkpxxCardDetailActivityBinding((ConstraintLayout) rootView, viewDivider, backLeftImage,
                    bannerImage, bookInfoImage, cardsList, contentLayout, coverImage, currentProgressText,
                    viewDividerHor, finishProgressBar, introText, introAllText, viewMiddle1, viewMiddle2,
                    progressLabel, root, settingImage, shareImage, showAllText, studyText, studyPersonsText,
                    studyPersonsLabel, tipsLabel, titleText, totalText, totalCardsText, totalLabel);
        }
        // Only reached through a break. getResourceName yields the full package:type/entry form,
        // so a missing R.id.viewTitle is reported as something like package:id/viewTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull contract on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
