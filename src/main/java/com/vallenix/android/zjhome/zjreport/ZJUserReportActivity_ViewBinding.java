/*
 * Fills the activity's view fields by looking up each id in a given root view and writes the
 * result straight into the target's public fields, converting to the declared type where a typed
 * lookup is used. The constructor must run on the UI thread once the layout exists. unbind clears
 * every field and can succeed only once per binding.
 */
package com.vallenix.android.zjhome.zjreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.chart.ArcProgressView;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjreport.widget.ZJChartView;
import com.vallenix.android.zjhome.zjreport.widget.ZJRadarChartView;

import unnamed.ViewUtils;

public class ZJUserReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
   */
  public ZJUserReportActivity target;

  @UiThread
  public ZJUserReportActivity_ViewBinding(ZJUserReportActivity target, View source) {
    this.target = target;

    // Fields declared as a View subtype use the typed lookup; plain View fields use
    // findRequiredView with no conversion. The quoted text names the field in the lookup call.
    target.arcProgressView = ViewUtils.findRequiredViewAsType(source, R.id.score_chart_view, "field 'arcProgressView'", ArcProgressView.class);
    target.charView = ViewUtils.findRequiredViewAsType(source, R.id.radar_chart_view, "field 'charView'", ZJRadarChartView.class);
    target.viewBackOri = ViewUtils.findRequiredView(source, R.id.viewBackOri, "field 'viewBackOri'");
    target.viewQuestionCountChart = ViewUtils.findRequiredViewAsType(source, R.id.viewQuestionCountChart, "field 'viewQuestionCountChart'", ZJChartView.class);
    target.viewAnalysisContainer = ViewUtils.findRequiredView(source, R.id.viewAnalysisContainer, "field 'viewAnalysisContainer'");
    target.score = ViewUtils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.viewAnswerNum = ViewUtils.findRequiredViewAsType(source, R.id.viewAnswerNum, "field 'viewAnswerNum'", TextView.class);
    target.viewScoreMax = ViewUtils.findRequiredViewAsType(source, R.id.viewScoreMax, "field 'viewScoreMax'", TextView.class);
    target.viewRank = ViewUtils.findRequiredViewAsType(source, R.id.viewRank, "field 'viewRank'", TextView.class);
    target.viewCorrectCountChart = ViewUtils.findRequiredViewAsType(source, R.id.viewCorrectCountChart, "field 'viewCorrectCountChart'", ZJChartView.class);
    target.viewQuestionContainer = ViewUtils.findRequiredView(source, R.id.viewQuestionContainer, "field 'viewQuestionContainer'");
    target.viewCorrectContainer = ViewUtils.findRequiredView(source, R.id.viewCorrectContainer, "field 'viewCorrectContainer'");
    target.topContainer = ViewUtils.findRequiredView(source, R.id.topContainer, "field 'topContainer'");
    target.viewBack = ViewUtils.findRequiredViewAsType(source, R.id.viewBack, "field 'viewBack'", ImageView.class);
    target.viewTitle = ViewUtils.findRequiredViewAsType(source, R.id.viewTitle, "field 'viewTitle'", TextView.class);
    target.viewContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", NestedScrollView.class);
    target.viewScorePanelContainer = ViewUtils.findRequiredView(source, R.id.viewScorePanelContainer, "field 'viewScorePanelContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are, so any later
    // unbind call throws instead of clearing twice.
    ZJUserReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches these views, such as the scroll
    // listener, must no longer run.
    target.arcProgressView = null;
    target.charView = null;
    target.viewBackOri = null;
    target.viewQuestionCountChart = null;
    target.viewAnalysisContainer = null;
    target.score = null;
    target.viewAnswerNum = null;
    target.viewScoreMax = null;
    target.viewRank = null;
    target.viewCorrectCountChart = null;
    target.viewQuestionContainer = null;
    target.viewCorrectContainer = null;
    target.topContainer = null;
    target.viewBack = null;
    target.viewTitle = null;
    target.viewContainer = null;
    target.viewScorePanelContainer = null;
  }
}
