/*
 * Binds the zjkpxx_study_card_recycler_item layout, whose root is a RelativeLayout, to fourteen
 * typed child views, among them a nested ConstraintLayout and a ProgressBar. The inflate overloads
 * produce the root and delegate to bind, and code that already has an inflated item view can call
 * bind directly. bind checks each child by id in a fixed order and throws naming the first one
 * that is absent. Otherwise it fills every final field exactly once.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.RootBinding;

public final class ZjkpxxStudyCardRecyclerItemBinding implements RootBinding {

    /**
     * The root type is RelativeLayout, and both getRoot and the cast in bind depend on it;
     * changing the layout's root element means changing this type too.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView continueText;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView lastStudy;

    @NonNull
    public final TextView progressLabel;

    /**
     * A ConstraintLayout nested inside the root, so it is looked up by id like any other child
     * rather than being the root.
     */
    @NonNull
    public final ConstraintLayout studyInfo;

    @NonNull
    public final TextView studyPersons;

    /**
     * Typed as ProgressBar, so the view with id viewStudyProgress must be a ProgressBar or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final ProgressBar studyProgress;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView totalCard;

    @NonNull
    public final TextView totalCardLabel;

    @NonNull
    public final TextView totalLabel;

    public ZjkpxxStudyCardRecyclerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View dividerView, @NonNull TextView cardName, @NonNull TextView continueText,
            @NonNull ImageView cover, @NonNull ImageView lastStudy,
            @NonNull TextView progressLabel, @NonNull ConstraintLayout studyInfo,
            @NonNull TextView studyPersons, @NonNull ProgressBar studyProgress,
            @NonNull View topView, @NonNull TextView total, @NonNull TextView totalCard,
            @NonNull TextView totalCardLabel, @NonNull TextView totalLabel) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.cardName = cardName;
        this.continueText = continueText;
        this.cover = cover;
        this.lastStudy = lastStudy;
        this.progressLabel = progressLabel;
        this.studyInfo = studyInfo;
        this.studyPersons = studyPersons;
        this.studyProgress = studyProgress;
        this.topView = topView;
        this.total = total;
        this.totalCard = totalCard;
        this.totalCardLabel = totalCardLabel;
        this.totalLabel = totalLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxStudyCardRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxStudyCardRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching stays false so that the inflater
        // returns the item root, which bind needs, and attaching is done below when asked.
        View root = inflater.inflate(R.layout.zjkpxx_study_card_recycler_item, parent, false);
        // attachToParent true with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxStudyCardRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        // A lookup failure breaks out of this block with id still set to the id just tried, and
        // the code after the block turns that id into a message.
        missingId: {
            // The ids mix underscore and camel-case styles. Constant names such as v_divider for
            // dividerView and view_cover for cover must match the layout XML exactly, whatever the
            // field names are.
            id = R.id.v_divider;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.view_card_name;
            TextView cardName = rootView.findViewById(id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.viewContinue;
            TextView continueText = rootView.findViewById(id);
            if (continueText == null) {
                break missingId;
            }

            id = R.id.view_cover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.viewLastStudy;
            ImageView lastStudy = rootView.findViewById(id);
            if (lastStudy == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            TextView progressLabel = rootView.findViewById(id);
            if (progressLabel == null) {
                break missingId;
            }

            id = R.id.viewStudyInfo;
            ConstraintLayout studyInfo = rootView.findViewById(id);
            if (studyInfo == null) {
                break missingId;
            }

            id = R.id.viewStudyPersons;
            TextView studyPersons = rootView.findViewById(id);
            if (studyPersons == null) {
                break missingId;
            }

            id = R.id.viewStudyProgress;
            ProgressBar studyProgress = rootView.findViewById(id);
            if (studyProgress == null) {
                break missingId;
            }

            // Uses the id viewTop but stores a plain View, so the layout element with this id may
            // be of any view type.
            id = R.id.viewTop;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.viewTotal;
            TextView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            id = R.id.viewTotalCard;
            TextView totalCard = rootView.findViewById(id);
            if (totalCard == null) {
                break missingId;
            }

            id = R.id.viewTotalCardLabel;
            TextView totalCardLabel = rootView.findViewById(id);
            if (totalCardLabel == null) {
                break missingId;
            }

            // After this last of fourteen checks, every child has been found.
            id = R.id.viewTotalLabel;
            TextView totalLabel = rootView.findViewById(id);
            if (totalLabel == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-view error if the root is not a
            // RelativeLayout.
            return new ZjkpxxStudyCardRecyclerItemBinding((RelativeLayout) rootView, dividerView,
                    cardName, continueText, cover, lastStudy, progressLabel, studyInfo,
                    studyPersons, studyProgress, topView, total, totalCard, totalCardLabel,
                    totalLabel);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // gives its full name, of the form package:id/viewTotal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
