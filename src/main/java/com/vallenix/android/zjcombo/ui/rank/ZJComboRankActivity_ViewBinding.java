/*
 * Connects the thirteen view fields of ZJComboRankActivity to views in a source hierarchy, and
 * clears them again later. The constructor looks up each id in source and stores the result in the
 * matching field of target. The AsType lookups also pass the field's class. unbind nulls the same
 * fields so they stop referencing the hierarchy.
 */
package com.vallenix.android.zjcombo.ui.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjcombo.R;

import unnamed.ViewUtils;

public class ZJComboRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public ZJComboRankActivity target;

  @UiThread
  public ZJComboRankActivity_ViewBinding(ZJComboRankActivity target, View source) {
    this.target = target;

    target.viewContent = ViewUtils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", RecyclerView.class);
    target.viewBack = ViewUtils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
    target.viewWeekCurr = ViewUtils.findRequiredViewAsType(source, R.id.viewWeekCurr, "field 'viewWeekCurr'", TextView.class);
    target.viewWeekLast = ViewUtils.findRequiredViewAsType(source, R.id.viewWeekLast, "field 'viewWeekLast'", TextView.class);
    target.viewTabIndicator = ViewUtils.findRequiredView(source, R.id.viewTabIndicator, "field 'viewTabIndicator'");
    // The field viewAvator is filled from the id viewAvatorMind, the one place where the field and
    // id names differ.
    target.viewAvator = ViewUtils.findRequiredViewAsType(source, R.id.viewAvatorMind, "field 'viewAvator'", ImageView.class);
    target.viewScoreMine = ViewUtils.findRequiredViewAsType(source, R.id.viewScoreMine, "field 'viewScoreMine'", TextView.class);
    target.viewRankMine = ViewUtils.findRequiredViewAsType(source, R.id.viewRankMine, "field 'viewRankMine'", TextView.class);
    target.viewRankMineLabel = ViewUtils.findRequiredViewAsType(source, R.id.viewRankMineLabel, "field 'viewRankMineLabel'", TextView.class);
    target.viewRule = ViewUtils.findRequiredView(source, R.id.viewRule, "field 'viewRule'");
    target.viewChallenge = ViewUtils.findRequiredView(source, R.id.viewChallenge, "field 'viewChallenge'");
    target.viewRuleInfo = ViewUtils.findRequiredViewAsType(source, R.id.viewRuleInfo, "field 'viewRuleInfo'", ImageView.class);
    target.viewNodataContainer = ViewUtils.findRequiredView(source, R.id.viewNodataContainer, "field 'viewNodataContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJComboRankActivity target = this.target;
    // target also marks whether the binding is live: a second unbind finds it null and throws.
    // Clearing it first drops this binding's own reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
    target.viewBack = null;
    target.viewWeekCurr = null;
    target.viewWeekLast = null;
    target.viewTabIndicator = null;
    target.viewAvator = null;
    target.viewScoreMine = null;
    target.viewRankMine = null;
    target.viewRankMineLabel = null;
    target.viewRule = null;
    target.viewChallenge = null;
    target.viewRuleInfo = null;
    target.viewNodataContainer = null;
  }
}
