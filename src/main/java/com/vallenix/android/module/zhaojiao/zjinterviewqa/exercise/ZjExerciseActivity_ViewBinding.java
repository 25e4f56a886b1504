/*
 * Connects the seventeen view fields of ZjExerciseActivity to views found by id under the given
 * root, and clears them again in unbind. Fields bound with a class argument receive that type,
 * such as FbVideoView, SurfaceView, UbbView, ImageView, TextView or ViewGroup. The six bound
 * without a class argument receive a plain View. Unbinding works once, and both methods list the
 * fields in the same order.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoView;

import unnamed.ViewUtils;

public class ZjExerciseActivity_ViewBinding implements Unbinder {
  public ZjExerciseActivity target;

  @UiThread
  public ZjExerciseActivity_ViewBinding(ZjExerciseActivity target, View source) {
    this.target = target;

    // Every id must exist under source, and the field's declared type in ZjExerciseActivity must
    // accept the class passed here.
    target.bgVideoView = ViewUtils.findRequiredViewAsType(source, R.id.bg_video, "field 'bgVideoView'", FbVideoView.class);
    // findRequiredView takes no type argument, so these fields are assigned as View and any view
    // with the id fits.
    target.backView = ViewUtils.findRequiredView(source, R.id.back, "field 'backView'");
    target.nextQuestionView = ViewUtils.findRequiredViewAsType(source, R.id.next_question, "field 'nextQuestionView'", TextView.class);
    target.questionIndexView = ViewUtils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", TextView.class);
    target.exerciseTimeView = ViewUtils.findRequiredViewAsType(source, R.id.exercise_time, "field 'exerciseTimeView'", TextView.class);
    target.questionStatusView = ViewUtils.findRequiredViewAsType(source, R.id.question_status, "field 'questionStatusView'", TextView.class);
    // Changing the type of the student_video view in the layout means changing this class argument
    // and the field type together.
    target.surfaceView = ViewUtils.findRequiredViewAsType(source, R.id.student_video, "field 'surfaceView'", SurfaceView.class);
    target.floatBg = ViewUtils.findRequiredView(source, R.id.question_float_bg, "field 'floatBg'");
    target.openQuestionView = ViewUtils.findRequiredView(source, R.id.open_question_detail, "field 'openQuestionView'");
    target.descFloatArea = ViewUtils.findRequiredView(source, R.id.question_float_area, "field 'descFloatArea'");
    target.questionDescView = ViewUtils.findRequiredViewAsType(source, R.id.question_float_desc, "field 'questionDescView'", UbbView.class);
    target.bigImageView = ViewUtils.findRequiredViewAsType(source, R.id.big_image, "field 'bigImageView'", ImageView.class);
    // Two container pairs are bound: the small and big ViewGroups here, and the two content Views
    // below, all required.
    target.viewSmallContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewSmallContainer, "field 'viewSmallContainer'", ViewGroup.class);
    target.viewBigContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewBigContainer, "field 'viewBigContainer'", ViewGroup.class);
    target.viewContentContainer1 = ViewUtils.findRequiredView(source, R.id.viewContentContainer1, "field 'viewContentContainer1'");
    target.viewContentContainer2 = ViewUtils.findRequiredView(source, R.id.viewContentContainer2, "field 'viewContentContainer2'");
    // viewRoot is a separate lookup by id; it is not the source view passed in.
    target.viewRoot = ViewUtils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjExerciseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list has to be added
    // to the other.
    target.bgVideoView = null;
    target.backView = null;
    target.nextQuestionView = null;
    target.questionIndexView = null;
    target.exerciseTimeView = null;
    target.questionStatusView = null;
    target.surfaceView = null;
    target.floatBg = null;
    target.openQuestionView = null;
    target.descFloatArea = null;
    target.questionDescView = null;
    target.bigImageView = null;
    target.viewSmallContainer = null;
    target.viewBigContainer = null;
    target.viewContentContainer1 = null;
    target.viewContentContainer2 = null;
    target.viewRoot = null;
  }
}
