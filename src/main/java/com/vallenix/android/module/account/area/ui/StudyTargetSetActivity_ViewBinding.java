/*
 * Assigns the views of the study target screen to fields of StudyTargetSetActivity by looking up
 * each id in the source view. The constructor does every lookup in one pass and attaches no
 * listeners. unbind only drops the reference to the activity and leaves the assigned fields and
 * their views as they are.
 */
package com.vallenix.android.module.account.area.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import unnamed.ViewFinder;

public class StudyTargetSetActivity_ViewBinding implements Unbinder {
  private StudyTargetSetActivity target;

  public StudyTargetSetActivity_ViewBinding(StudyTargetSetActivity target, View source) {
    this.target = target;

    // Each string names the field being bound, which ties a failed lookup to that field. The
    // AsType calls also take the class the view is expected to have.
    target.backLeftView = ViewFinder.findRequiredViewAsType(source, R.id.view_back_left, "field 'backLeftView'", ImageView.class);
    target.viewTarget = ViewFinder.findRequiredViewAsType(source, R.id.view_target, "field 'viewTarget'", RecyclerView.class);
    target.viewSchool = ViewFinder.findRequiredViewAsType(source, R.id.view_school, "field 'viewSchool'", RecyclerView.class);
    target.viewSubject = ViewFinder.findRequiredViewAsType(source, R.id.view_subject, "field 'viewSubject'", RecyclerView.class);
    // Group and container views are looked up without a class argument, unlike the ImageView and
    // RecyclerView lookups.
    target.viewSchoolGroup = ViewFinder.findRequiredView(source, R.id.view_school_group, "field 'viewSchoolGroup'");
    target.viewSubjectGroup = ViewFinder.findRequiredView(source, R.id.view_subject_group, "field 'viewSubjectGroup'");
    target.viewInfoOuter = ViewFinder.findRequiredView(source, R.id.view_Info_outer, "field 'viewInfoOuter'");
    target.viewTargetGroup = ViewFinder.findRequiredView(source, R.id.viewTargetGroup, "field 'viewTargetGroup'");
    target.viewProvinceGroup = ViewFinder.findRequiredView(source, R.id.view_province_group, "field 'viewProvinceGroup'");
    target.viewAreas = ViewFinder.findRequiredViewAsType(source, R.id.view_areas, "field 'viewAreas'", RecyclerView.class);
    target.viewCityGroup = ViewFinder.findRequiredView(source, R.id.view_city_group, "field 'viewCityGroup'");
    target.viewCityAreas = ViewFinder.findRequiredViewAsType(source, R.id.viewCityAreas, "field 'viewCityAreas'", RecyclerView.class);
    target.viewBottomBar = ViewFinder.findRequiredView(source, R.id.viewBottomBar, "field 'viewBottomBar'");
    target.viewConfirm = ViewFinder.findRequiredView(source, R.id.view_confirm, "field 'viewConfirm'");
  }

  @Override
  public void unbind() {
    // Only the activity reference is cleared, because the constructor attached no listeners that
    // would need detaching.
    target = null;
  }
}
