/*
 * Binding for SubjectItemView: the constructor looks up each of the sixteen annotated ids under
 * the root view and writes the result into the matching public field. ButterKnife.bind in
 * SubjectItemView.init finds this class by its _ViewBinding name suffix and passes the item view
 * as both target and root. unbind leaves the fields and target as they are.
 */
package com.vallenix.android.zjhome.zjhome.keypoint;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.zjhome.R;

import unnamed.ViewUtils;

public class SubjectItemView_ViewBinding implements Unbinder {
    public SubjectItemView target;

    @UiThread
    public SubjectItemView_ViewBinding(SubjectItemView subjectItemView, View view) {
        // target is assigned before the lookups and is not read anywhere else in this class.
        this.target = subjectItemView;
        // Fields declared as plain View use the untyped lookup; the rest pass a class so the
        // result matches the field type.
        subjectItemView.viewIndicatorContainer = ViewUtils.findRequiredView(view, R.id.viewIndicatorContainer, "field 'viewIndicatorContainer'");
        subjectItemView.indicator = ViewUtils.findRequiredViewAsType(view, R.id.tree_level_indicator, "field 'indicator'", ImageView.class);
        subjectItemView.textTitle = ViewUtils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        subjectItemView.continuePractiseBtn = ViewUtils.findRequiredViewAsType(view, R.id.continue_practise, "field 'continuePractiseBtn'", TextView.class);
        subjectItemView.giantsOnlyView = ViewUtils.findRequiredViewAsType(view, R.id.text_giants_only, "field 'giantsOnlyView'", TextView.class);
        subjectItemView.choiceOnlyView = ViewUtils.findRequiredViewAsType(view, R.id.text_choice_only, "field 'choiceOnlyView'", TextView.class);
        subjectItemView.giantQuestionCountView = ViewUtils.findRequiredViewAsType(view, R.id.text_giant_question_count, "field 'giantQuestionCountView'", TextView.class);
        subjectItemView.capacityContainer = ViewUtils.findRequiredView(view, R.id.container_capacity, "field 'capacityContainer'");
        subjectItemView.answerCountText = ViewUtils.findRequiredViewAsType(view, R.id.text_answer_count, "field 'answerCountText'", TextView.class);
        // Requested as HomeCapacityProgress to match the field, so the view at capacity_progress
        // has to be of that class.
        subjectItemView.progress = ViewUtils.findRequiredViewAsType(view, R.id.capacity_progress, "field 'progress'", HomeCapacityProgress.class);
        subjectItemView.divider = ViewUtils.findRequiredView(view, R.id.divider, "field 'divider'");
        subjectItemView.hashDivider = ViewUtils.findRequiredView(view, R.id.hash_divider, "field 'hashDivider'");
        subjectItemView.practiceSignContainer = ViewUtils.findRequiredViewAsType(view, R.id.practice_sign_container, "field 'practiceSignContainer'", ViewGroup.class);
        subjectItemView.noQuestionLabelView = ViewUtils.findRequiredViewAsType(view, R.id.no_question_label, "field 'noQuestionLabelView'", TextView.class);
        subjectItemView.viewTopLine = ViewUtils.findRequiredView(view, R.id.viewTopLine, "field 'viewTopLine'");
        subjectItemView.viewBottomLine = ViewUtils.findRequiredView(view, R.id.viewBottomLine, "field 'viewBottomLine'");
    }

    @Override
    public void unbind() {
    }
}
