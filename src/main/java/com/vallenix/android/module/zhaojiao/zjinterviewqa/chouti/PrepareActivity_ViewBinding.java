/*
 * Binds PrepareActivity's five @BindView fields to views in a source view and clears them on
 * unbind. The constructor resolves all five in one pass, and unbind may be called only once per
 * binding.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewUtils;

public class PrepareActivity_ViewBinding implements Unbinder {
    public PrepareActivity target;

    @UiThread
    public PrepareActivity_ViewBinding(PrepareActivity target, View source) {
        this.target = target;

        // ViewUtils.findRequiredViewAsType receives the id, a label naming the target field, and
        // the expected view class. The result goes straight into the field that PrepareActivity
        // reads in onCreate and initViews.
        target.backIcon = ViewUtils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.title = ViewUtils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.questionBarTimeText = ViewUtils.findRequiredViewAsType(source, R.id.question_bar_time_text, "field 'questionBarTimeText'", TextView.class);
        target.questionContent = ViewUtils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", UbbView.class);
        target.exerciseStart = ViewUtils.findRequiredViewAsType(source, R.id.exercise_start, "field 'exerciseStart'", RoundCornerButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepareActivity target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding releases target, then nulls the five view fields, so neither the binding nor
        // the activity keeps holding those views.
        this.target = null;

        target.backIcon = null;
        target.title = null;
        target.questionBarTimeText = null;
        target.questionContent = null;
        target.exerciseStart = null;
    }
}
