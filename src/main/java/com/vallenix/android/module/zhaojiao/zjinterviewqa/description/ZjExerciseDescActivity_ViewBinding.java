/*
 * Connects ZjExerciseDescActivity's four view fields to views found by id under the given root.
 * unbind later clears them, so the activity stops holding those views. A binding can be unbound
 * once; a second call throws.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.description;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewUtils;

public class ZjExerciseDescActivity_ViewBinding implements Unbinder {
  public ZjExerciseDescActivity target;

  @UiThread
  public ZjExerciseDescActivity_ViewBinding(ZjExerciseDescActivity target, View source) {
    this.target = target;

    // Every lookup runs under source, so source must be the inflated layout that contains all four
    // ids.
    target.backIcon = ViewUtils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.historyArea = ViewUtils.findRequiredViewAsType(source, R.id.history_area, "field 'historyArea'", LinearLayout.class);
    target.exerciseDesc = ViewUtils.findRequiredViewAsType(source, R.id.exercise_desc, "field 'exerciseDesc'", TextView.class);
    target.startExercise = ViewUtils.findRequiredViewAsType(source, R.id.exercise_start, "field 'startExercise'", RoundCornerButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjExerciseDescActivity target = this.target;
    // A null target means unbind already ran, so a repeat fails at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first; the remaining assignments go through the local copy.
    this.target = null;

    target.backIcon = null;
    target.historyArea = null;
    target.exerciseDesc = null;
    target.startExercise = null;
  }
}
