/*
 * Connects each view field of a ChallengeRankActivity to the view with the matching id under a
 * given source view. The constructor assigns every field in one pass, so the activity's views are
 * all set once it returns. Fields the activity declares as plain View are fetched with
 * findRequiredView, while those declared as a subclass go through findRequiredViewAsType with the
 * expected class. The third argument of each lookup names the field being filled.
 */
package com.vallenix.android.zjchallenge.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjchallenge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewUtils;

public class ChallengeRankActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields the constructor fills.
   */
  public ChallengeRankActivity target;

  @UiThread
  public ChallengeRankActivity_ViewBinding(ChallengeRankActivity target, View source) {
    this.target = target;

    // Plain View fields need no type argument; viewTopBar, viewGroupTop, viewContentParent and
    // viewNodataContainer are fetched the same way.
    target.viewTopBg = ViewUtils.findRequiredView(source, R.id.viewTopBg, "field 'viewTopBg'");
    target.viewTopBar = ViewUtils.findRequiredView(source, R.id.viewTopBar, "field 'viewTopBar'");
    // A class argument makes the lookup return that type, matching the field's declared type, here
    // NestedScrollView.
    target.viewContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", NestedScrollView.class);
    target.viewGroupTop = ViewUtils.findRequiredView(source, R.id.viewGroupTop, "field 'viewGroupTop'");
    target.viewBack = ViewUtils.findRequiredViewAsType(source, R.id.viewBack, "field 'viewBack'", ImageView.class);
    target.viewTitle = ViewUtils.findRequiredViewAsType(source, R.id.viewTitle, "field 'viewTitle'", TextView.class);
    target.viewContent = ViewUtils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", RecyclerView.class);
    target.viewListContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewListContainer, "field 'viewListContainer'", SmartRefreshLayout.class);
    // The S, F and T groups are looked up by their own ids; the activity decides which ranking
    // each group shows.
    target.viewAvatorS = ViewUtils.findRequiredViewAsType(source, R.id.viewAvatorS, "field 'viewAvatorS'", ImageView.class);
    target.viewNickNameS = ViewUtils.findRequiredViewAsType(source, R.id.viewNickNameS, "field 'viewNickNameS'", TextView.class);
    target.viewStudyTimeS = ViewUtils.findRequiredViewAsType(source, R.id.viewStudyTimeS, "field 'viewStudyTimeS'", TextView.class);
    target.viewMinuteS = ViewUtils.findRequiredViewAsType(source, R.id.viewMinuteS, "field 'viewMinuteS'", TextView.class);
    target.viewMinuteLabelS = ViewUtils.findRequiredViewAsType(source, R.id.viewMinuteLabelS, "field 'viewMinuteLabelS'", TextView.class);
    target.viewAvatorF = ViewUtils.findRequiredViewAsType(source, R.id.viewAvatorF, "field 'viewAvatorF'", ImageView.class);
    target.viewNickNameF = ViewUtils.findRequiredViewAsType(source, R.id.viewNickNameF, "field 'viewNickNameF'", TextView.class);
    target.viewStudyTimeF = ViewUtils.findRequiredViewAsType(source, R.id.viewStudyTimeF, "field 'viewStudyTimeF'", TextView.class);
    target.viewMinuteF = ViewUtils.findRequiredViewAsType(source, R.id.viewMinuteF, "field 'viewMinuteF'", TextView.class);
    target.viewMinuteLabelF = ViewUtils.findRequiredViewAsType(source, R.id.viewMinuteLabelF, "field 'viewMinuteLabelF'", TextView.class);
    target.viewAvatorT = ViewUtils.findRequiredViewAsType(source, R.id.viewAvatorT, "field 'viewAvatorT'", ImageView.class);
    target.viewNickNameT = ViewUtils.findRequiredViewAsType(source, R.id.viewNickNameT, "field 'viewNickNameT'", TextView.class);
    target.viewStudyTimeT = ViewUtils.findRequiredViewAsType(source, R.id.viewStudyTimeT, "field 'viewStudyTimeT'", TextView.class);
    target.viewMinuteT = ViewUtils.findRequiredViewAsType(source, R.id.viewMinuteT, "field 'viewMinuteT'", TextView.class);
    target.viewMinuteLabelT = ViewUtils.findRequiredViewAsType(source, R.id.viewMinuteLabelT, "field 'viewMinuteLabelT'", TextView.class);
    // The caller's own rank, avatar and data views.
    target.viewRankMinValue = ViewUtils.findRequiredViewAsType(source, R.id.viewRankMinValue, "field 'viewRankMinValue'", TextView.class);
    target.viewMineAvator = ViewUtils.findRequiredViewAsType(source, R.id.viewMineAvator, "field 'viewMineAvator'", ImageView.class);
    target.viewMineData = ViewUtils.findRequiredViewAsType(source, R.id.viewMineData, "field 'viewMineData'", TextView.class);
    target.viewContentParent = ViewUtils.findRequiredView(source, R.id.viewContentParent, "field 'viewContentParent'");
    target.viewTaskFinishPercent = ViewUtils.findRequiredViewAsType(source, R.id.viewTaskFinishPercent, "field 'viewTaskFinishPercent'", TextView.class);
    target.viewTaskFinishNum = ViewUtils.findRequiredViewAsType(source, R.id.viewTaskFinishNum, "field 'viewTaskFinishNum'", TextView.class);
    // After this last lookup every @BindView field of the activity has been assigned.
    target.viewNodataContainer = ViewUtils.findRequiredView(source, R.id.viewNodataContainer, "field 'viewNodataContainer'");
  }

    @Override
    public void unbind() {
    }
}
