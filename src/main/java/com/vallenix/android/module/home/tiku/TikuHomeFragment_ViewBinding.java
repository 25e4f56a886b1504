/*
 * Binds a TikuHomeFragment's view fields to views found by id under a source view, and clears them
 * again. The constructor runs every lookup through ViewFinder at once and writes each result
 * straight into a fragment field, passing the quoted field name along with each id. Fields that
 * need a particular class use the typed lookup, and the rest take whatever View has that id. After
 * construction, unbind may run once; a second call throws because the stored fragment reference is
 * already null.
 */
package com.vallenix.android.module.home.tiku;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewFinder;

public class TikuHomeFragment_ViewBinding implements Unbinder {
    /**
     * The target whose fields are written; kept so unbind can reach them, and set to null there to
     * mark the binding as used up.
     */
    private TikuHomeFragment fragment;

    /**
     * Every lookup runs eagerly, so all the fragment's fields are filled once this object exists;
     * source must be a view that contains every listed id.
     */
    public TikuHomeFragment_ViewBinding(TikuHomeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.viewPager = ViewFinder.findViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
        // This is the vallenix TabLayout, not the Material one. The layout's widget must be that type
        // or the typed lookup fails.
        fragment.tabLayout = ViewFinder.findViewAsType(source, R.id.home_tab_layout, "field 'tabLayout'", com.vallenix.android.ui.tablayout.TabLayout.class);
        fragment.viewTop = ViewFinder.findViewAsType(source, R.id.appbar_layout, "field 'viewTop'", AppBarLayout.class);
        // The untyped lookup does no class check, so viewSearch gets whatever view carries this
        // id.
        fragment.viewSearch = ViewFinder.findView(source, R.id.viewSearch, "field 'viewSearch'");
        fragment.viewSchoolChoose = ViewFinder.findViewAsType(source, R.id.view_SubjectChoose, "field 'viewSchoolChoose'", TextView.class);
        fragment.viewSubjectName = ViewFinder.findViewAsType(source, R.id.viewSubjectName, "field 'viewSubjectName'", TextView.class);
        fragment.viewMore = ViewFinder.findView(source, R.id.viewMore, "field 'viewMore'");
        fragment.loading_text = ViewFinder.findViewAsType(source, R.id.loading_text, "field 'loading_text'", TextView.class);
        fragment.viewSubjectChooseArea = ViewFinder.findView(source, R.id.viewSubjectChooseArea, "field 'viewSubjectChooseArea'");
        // viewRoot is bound to the home_stick_container id, not to an id named after the field.
        fragment.viewRoot = ViewFinder.findViewAsType(source, R.id.home_stick_container, "field 'viewRoot'", ViewGroup.class);
        fragment.viewMoreDes = ViewFinder.findView(source, R.id.viewMoreDes, "field 'viewMoreDes'");
        fragment.viewSearchDes = ViewFinder.findView(source, R.id.viewSearchDes, "field 'viewSearchDes'");
        fragment.pintuanArea = ViewFinder.findView(source, R.id.pintuan_area, "field 'pintuanArea'");
        fragment.pintuanClose = ViewFinder.findView(source, R.id.pintuan_close, "field 'pintuanClose'");
        fragment.pintuanImage = ViewFinder.findViewAsType(source, R.id.pintuan_image, "field 'pintuanImage'", SVGAImageView.class);
        fragment.viewPintuanContent = ViewFinder.findViewAsType(source, R.id.viewPintuanContent, "field 'viewPintuanContent'", TextView.class);
        fragment.viewMoreAnim = ViewFinder.findViewAsType(source, R.id.viewMoreAnim, "field 'viewMoreAnim'", SVGAImageView.class);
        fragment.viewMoreDesAnim = ViewFinder.findViewAsType(source, R.id.viewMoreDesAnim, "field 'viewMoreDesAnim'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the fragment's views are cleared.
        TikuHomeFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes any repeat call hit the exception above instead of clearing
        // twice.
        this.fragment = null;
        // Fields are cleared in the order they were bound; every field assigned in the constructor
        // needs a matching line here, or the fragment keeps a reference to a view it no longer
        // shows.
        target.viewPager = null;
        target.tabLayout = null;
        target.viewTop = null;
        target.viewSearch = null;
        target.viewSchoolChoose = null;
        target.viewSubjectName = null;
        target.viewMore = null;
        target.loading_text = null;
        target.viewSubjectChooseArea = null;
        target.viewRoot = null;
        target.viewMoreDes = null;
        target.viewSearchDes = null;
        target.pintuanArea = null;
        target.pintuanClose = null;
        target.pintuanImage = null;
        target.viewPintuanContent = null;
        target.viewMoreAnim = null;
        target.viewMoreDesAnim = null;
    }
}
