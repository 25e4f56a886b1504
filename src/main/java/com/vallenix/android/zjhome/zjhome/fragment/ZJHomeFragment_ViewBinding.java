/*
 * Fills twenty view fields of ZJHomeFragment from source by id in one constructor call, passing
 * each target field's name as a description string. findRequiredViewAsType fixes a concrete class
 * such as TextView, FrameLayout, AppBarLayout or SVGAImageView, while findRequiredView passes no
 * type. unbind clears nothing, so the fields keep their views afterwards.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.zjhome.R;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewUtils;

public class ZJHomeFragment_ViewBinding implements Unbinder {

  @UiThread
  public ZJHomeFragment_ViewBinding(ZJHomeFragment target, View source) {
    target.viewPager = ViewUtils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
    // This is the vallenix UI TabLayout, not the Material one.
    target.tabLayout = ViewUtils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'tabLayout'", com.vallenix.android.ui.tablayout.TabLayout.class);
    target.viewTop = ViewUtils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'viewTop'", AppBarLayout.class);
    target.viewSearch = ViewUtils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
    // The field name and the id differ here: viewSchoolChoose is bound to view_SubjectChoose, so
    // search by id when tracing this view.
    target.viewSchoolChoose = ViewUtils.findRequiredViewAsType(source, R.id.view_SubjectChoose, "field 'viewSchoolChoose'", TextView.class);
    target.viewSubjectName = ViewUtils.findRequiredViewAsType(source, R.id.viewSubjectName, "field 'viewSubjectName'", TextView.class);
    target.viewMore = ViewUtils.findRequiredView(source, R.id.viewMore, "field 'viewMore'");
    target.loading_text = ViewUtils.findRequiredViewAsType(source, R.id.loading_text, "field 'loading_text'", TextView.class);
    target.viewSubjectChooseArea = ViewUtils.findRequiredView(source, R.id.viewSubjectChooseArea, "field 'viewSubjectChooseArea'");
    // The sticky container becomes viewRoot, typed only as ViewGroup.
    target.viewRoot = ViewUtils.findRequiredViewAsType(source, R.id.home_stick_container, "field 'viewRoot'", ViewGroup.class);
    target.viewMoreDes = ViewUtils.findRequiredView(source, R.id.viewMoreDes, "field 'viewMoreDes'");
    target.viewSearchDes = ViewUtils.findRequiredView(source, R.id.viewSearchDes, "field 'viewSearchDes'");
    // pintuanArea and pintuanClose are untyped, while pintuanImage and the next field get concrete
    // types.
    target.pintuanArea = ViewUtils.findRequiredView(source, R.id.pintuan_area, "field 'pintuanArea'");
    target.pintuanClose = ViewUtils.findRequiredView(source, R.id.pintuan_close, "field 'pintuanClose'");
    target.pintuanImage = ViewUtils.findRequiredViewAsType(source, R.id.pintuan_image, "field 'pintuanImage'", SVGAImageView.class);
    target.viewPintuanContent = ViewUtils.findRequiredViewAsType(source, R.id.viewPintuanContent, "field 'viewPintuanContent'", TextView.class);
    target.viewMoreAnim = ViewUtils.findRequiredViewAsType(source, R.id.viewMoreAnim, "field 'viewMoreAnim'", SVGAImageView.class);
    target.viewMoreDesAnim = ViewUtils.findRequiredViewAsType(source, R.id.viewMoreDesAnim, "field 'viewMoreDesAnim'", SVGAImageView.class);
    target.viewMoreDesContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewMoreDesContainer, "field 'viewMoreDesContainer'", FrameLayout.class);
    target.viewMoreContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewMoreContainer, "field 'viewMoreContainer'", FrameLayout.class);
  }

  /**
   * No field is reset to null here.
   */
  @Override
  public void unbind() {
  }
}
