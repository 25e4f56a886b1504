/*
 * Binds a subject list item layout, holding a progress widget from the keypoint package, several
 * labels, containers, dividers and line views. Unlike the other item bindings, it has no inflate
 * methods, so the layout must be inflated elsewhere and its root passed to bind. bind looks up
 * sixteen child IDs in a fixed order, stops at the first that returns null and throws with that
 * ID's resource name. The root is kept as a plain View without a cast, so any root type is
 * accepted.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.keypoint.HomeCapacityProgress;

public final class ZjhomeItemSubjectBinding implements ViewBinding {

    /**
     * Typed as View, so getRoot() also returns View, and callers must cast if they need a more
     * specific layout type.
     */
    @NonNull
    public final View rootView;

    /**
     * This field's type is a custom view class, so the layout element with the capacity_progress
     * ID must be that class or a subclass of it.
     */
    @NonNull
    public final HomeCapacityProgress capacityProgress;

    @NonNull
    public final LinearLayout containerCapacity;

    @NonNull
    public final TextView continuePractise;

    /**
     * divider, hashDivider, viewBottomLine and viewTopLine are typed only as View, so any widget
     * kind with those IDs passes the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View hashDivider;

    @NonNull
    public final TextView noQuestionLabel;

    @NonNull
    public final LinearLayout practiceSignContainer;

    @NonNull
    public final TextView textAnswerCount;

    @NonNull
    public final TextView textChoiceOnly;

    @NonNull
    public final TextView textGiantQuestionCount;

    @NonNull
    public final TextView textGiantsOnly;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView treeLevelIndicator;

    @NonNull
    public final View viewBottomLine;

    /**
     * A nested ConstraintLayout found by ID; it is a child of the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout viewIndicatorContainer;

    @NonNull
    public final View viewTopLine;

    /**
     * Copies each argument into its matching field without any lookup; bind is the only path shown
     * that checks the views exist.
     */
    public ZjhomeItemSubjectBinding(@NonNull View rootView, @NonNull HomeCapacityProgress capacityProgress,
            @NonNull LinearLayout containerCapacity, @NonNull TextView continuePractise, @NonNull View divider,
            @NonNull View hashDivider, @NonNull TextView noQuestionLabel,
            @NonNull LinearLayout practiceSignContainer, @NonNull TextView textAnswerCount,
            @NonNull TextView textChoiceOnly, @NonNull TextView textGiantQuestionCount,
            @NonNull TextView textGiantsOnly, @NonNull TextView textTitle, @NonNull ImageView treeLevelIndicator,
            @NonNull View viewBottomLine, @NonNull ConstraintLayout viewIndicatorContainer, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.capacityProgress = capacityProgress;
        this.containerCapacity = containerCapacity;
        this.continuePractise = continuePractise;
        this.divider = divider;
        this.hashDivider = hashDivider;
        this.noQuestionLabel = noQuestionLabel;
        this.practiceSignContainer = practiceSignContainer;
        this.textAnswerCount = textAnswerCount;
        this.textChoiceOnly = textChoiceOnly;
        this.textGiantQuestionCount = textGiantQuestionCount;
        this.textGiantsOnly = textGiantsOnly;
        this.textTitle = textTitle;
        this.treeLevelIndicator = treeLevelIndicator;
        this.viewBottomLine = viewBottomLine;
        this.viewIndicatorContainer = viewIndicatorContainer;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object that was passed to bind, with no cast applied.
        return rootView;
    }

    /**
     * Each view is found with findViewById on the given root, which searches the root and its
     * descendants; a view typed differently from its declared local variable fails with a
     * ClassCastException on assignment.
     */
    @NonNull
    public static ZjhomeItemSubjectBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and leaves id set to the lookup that
        // failed.
        missingId: {
            id = R.id.capacity_progress;
            // The first check, so a layout missing both this ID and a later one reports
            // capacity_progress.
            HomeCapacityProgress capacityProgress = rootView.findViewById(id);
            if (capacityProgress == null) {
                break missingId;
            }

            id = R.id.container_capacity;
            LinearLayout containerCapacity = rootView.findViewById(id);
            if (containerCapacity == null) {
                break missingId;
            }

            id = R.id.continue_practise;
            TextView continuePractise = rootView.findViewById(id);
            if (continuePractise == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hash_divider;
            View hashDivider = rootView.findViewById(id);
            if (hashDivider == null) {
                break missingId;
            }

            id = R.id.no_question_label;
            TextView noQuestionLabel = rootView.findViewById(id);
            if (noQuestionLabel == null) {
                break missingId;
            }

            id = R.id.practice_sign_container;
            // Found as a LinearLayout; if the layout declares this ID on another widget type, the
            // assignment fails before the null check is reached.
            LinearLayout practiceSignContainer = rootView.findViewById(id);
            if (practiceSignContainer == null) {
                break missingId;
            }

            id = R.id.text_answer_count;
            TextView textAnswerCount = rootView.findViewById(id);
            if (textAnswerCount == null) {
                break missingId;
            }

            id = R.id.text_choice_only;
            TextView textChoiceOnly = rootView.findViewById(id);
            if (textChoiceOnly == null) {
                break missingId;
            }

            id = R.id.text_giant_question_count;
            TextView textGiantQuestionCount = rootView.findViewById(id);
            if (textGiantQuestionCount == null) {
                break missingId;
            }

            id = R.id.text_giants_only;
            TextView textGiantsOnly = rootView.findViewById(id);
            if (textGiantsOnly == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // The only ImageView required by this binding.
            id = R.id.tree_level_indicator;
            ImageView treeLevelIndicator = rootView.findViewById(id);
            if (treeLevelIndicator == null) {
                break missingId;
            }

            id = R.id.viewBottomLine;
            View viewBottomLine = rootView.findViewById(id);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.viewIndicatorContainer;
            ConstraintLayout viewIndicatorContainer = rootView.findViewById(id);
            if (viewIndicatorContainer == null) {
                break missingId;
            }

            // The last check; reaching the return below means all sixteen lookups found a view.
            id = R.id.viewTopLine;
            View viewTopLine = rootView.findViewById(id);
            if (viewTopLine == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the field
            // order rather than the order of the lookups above.
            return new ZjhomeItemSubjectBinding(rootView, capacityProgress, containerCapacity, continuePractise,
                    divider, hashDivider, noQuestionLabel, practiceSignContainer, textAnswerCount, textChoiceOnly,
                    textGiantQuestionCount, textGiantsOnly, textTitle, treeLevelIndicator, viewBottomLine,
                    viewIndicatorContainer, viewTopLine);
        }
        // The resource entry name is read from the root view's resources, so the message names the
        // layout ID instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
