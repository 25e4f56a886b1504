/*
 * Binds the root LinearLayout of moment_match_item_feedback and its two child views, found by id.
 * bind looks up both views and throws a NullPointerException naming the missing id. inflate
 * inflates the layout without attaching it, adds it to the parent when asked, and then binds it.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

/**
 * Views of moment_match_item_feedback: the not-interested toggle and the feedback entry.
 */
public final class MomentMatchItemFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RoundCornerButton unInterestView;
    @NonNull
    public final TextView feedbackView;

    public MomentMatchItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerButton unInterestView, @NonNull TextView feedbackView) {
        this.rootView = rootView;
        this.unInterestView = unInterestView;
        this.feedbackView = feedbackView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentMatchItemFeedbackBinding bind(@NonNull View view) {
        RoundCornerButton unInterestView = view.findViewById(R.id.un_interest_view);
        TextView feedbackView = view.findViewById(R.id.feedback_view);
        if (unInterestView == null || feedbackView == null) {
            // When both views are missing, only un_interest_view is named.
            int missing = unInterestView == null ? R.id.un_interest_view : R.id.feedback_view;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        // The cast assumes the layout root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new MomentMatchItemFeedbackBinding((LinearLayout) view, unInterestView, feedbackView);
    }

    @NonNull
    public static MomentMatchItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root, not the
        // parent. bind needs that root.
        View view = inflater.inflate(R.layout.moment_match_item_feedback, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws.
            parent.addView(view);
        }
        return bind(view);
    }
}
