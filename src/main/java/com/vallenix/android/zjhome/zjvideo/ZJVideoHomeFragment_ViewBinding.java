/*
 * Fills ZJVideoHomeFragment's bound view fields from a root view and clears them again on unbind.
 * The constructor looks up each field's view by its id under the root, converting it to the
 * field's type where that type is narrower than View, and passes a description naming the field
 * with each lookup. unbind sets every one of those fields back to null on the fragment given to
 * the constructor.
 */
package com.vallenix.android.zjhome.zjvideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.zjhome.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewUtils;

public class ZJVideoHomeFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind clears the fields of the same fragment that the constructor filled.
     */
    private ZJVideoHomeFragment target;

    @UiThread
    public ZJVideoHomeFragment_ViewBinding(ZJVideoHomeFragment zJVideoHomeFragment, View view) {
        this.target = zJVideoHomeFragment;
        // The label strings name the fragment field being bound, so each lookup can tell which
        // field it is filling.
        zJVideoHomeFragment.viewCourseTabs = ViewUtils.findRequiredViewAsType(view, R.id.course_tabs, "field 'viewCourseTabs'", TabLayout.class);
        zJVideoHomeFragment.viewContentContainer = ViewUtils.findRequiredViewAsType(view, R.id.viewZJVideoContainer, "field 'viewContentContainer'", ViewPager.class);
        zJVideoHomeFragment.viewNoData = ViewUtils.findRequiredView(view, R.id.empty_view, "field 'viewNoData'");
        zJVideoHomeFragment.barLayout = ViewUtils.findRequiredViewAsType(view, R.id.appbar_layout, "field 'barLayout'", AppBarLayout.class);
        zJVideoHomeFragment.viewFloat = ViewUtils.findRequiredView(view, R.id.viewFloat, "field 'viewFloat'");
        zJVideoHomeFragment.viewSubjectChooseArea = ViewUtils.findRequiredView(view, R.id.viewSubjectChooseArea, "field 'viewSubjectChooseArea'");
        zJVideoHomeFragment.viewDivider = ViewUtils.findRequiredView(view, R.id.viewDivider, "field 'viewDivider'");
        zJVideoHomeFragment.viewSubjectName = ViewUtils.findRequiredViewAsType(view, R.id.viewSubjectName, "field 'viewSubjectName'", TextView.class);
        zJVideoHomeFragment.view_SubjectChoose = ViewUtils.findRequiredViewAsType(view, R.id.view_SubjectChoose, "field 'view_SubjectChoose'", TextView.class);
        zJVideoHomeFragment.viewTopContainer = ViewUtils.findRequiredView(view, R.id.viewTopContainer, "field 'viewTopContainer'");
        zJVideoHomeFragment.viewBgBottom = ViewUtils.findRequiredView(view, R.id.viewBgBottom, "field 'viewBgBottom'");
    }

    @Override
    public void unbind() {
        ZJVideoHomeFragment zJVideoHomeFragment = this.target;
        zJVideoHomeFragment.viewCourseTabs = null;
        zJVideoHomeFragment.viewContentContainer = null;
        zJVideoHomeFragment.viewNoData = null;
        zJVideoHomeFragment.barLayout = null;
        zJVideoHomeFragment.viewFloat = null;
        zJVideoHomeFragment.viewSubjectChooseArea = null;
        zJVideoHomeFragment.viewDivider = null;
        zJVideoHomeFragment.viewSubjectName = null;
        zJVideoHomeFragment.view_SubjectChoose = null;
        zJVideoHomeFragment.viewTopContainer = null;
        zJVideoHomeFragment.viewBgBottom = null;
    }
}
