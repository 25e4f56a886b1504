/*
 * Switches the home tab area between two looks as an AppBarLayout scrolls inside a
 * CoordinatorLayout. Each time the app bar moves, onDependentViewChanged measures how far it has
 * moved up from the highest top seen so far. When the tab container nears the top, the collapsed
 * look paints the bar white, gives the tabs gray and black text with a blue indicator, and shows
 * the shade and description views. Otherwise the expanded look restores the top background image
 * with light tabs. The views it styles are looked up in the parent on first use and then cached.
 */
package com.vallenix.android.module.home.tiku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.uni.R;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.PrefUtils;
import unnamed.StatusBarUtils;

/**
 * CoordinatorLayout creates this behavior and calls back with the child it is attached to; only
 * the child's context is used.
 */
public class TrackerBehavior extends CoordinatorLayout.Behavior<View> {

    private View tabShade;
    private TabLayout tabLayout;
    private View tabLayoutContainer;
    private View moreDes;
    private View searchDes;
    private SVGAImageView moreAnim;
    private SVGAImageView moreDesAnim;

    /**
     * The largest app bar top seen so far, used as the fully expanded reference point; it starts
     * at 0 and never decreases.
     */
    private int scrollOffset = 0;

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in layout
     * XML.
     */
    public TrackerBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only an AppBarLayout counts as a dependency, so only its moves trigger
        // onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Because of Math.max, the offset is measured against the highest resting top. For
        // example, if the top moves from 0 to -120, scrollOffset stays 0 and offset becomes 120.
        scrollOffset = Math.max(dependency.getTop(), scrollOffset);
        // Each lookup runs only until it finds a view. Every id must exist in the parent, because
        // the code below dereferences all these views without null checks.
        if (tabLayoutContainer == null) {
            tabLayoutContainer = parent.findViewById(R.id.home_tab_layout_container);
        }
        if (tabLayout == null) {
            tabLayout = parent.findViewById(R.id.home_tab_layout);
        }
        if (tabShade == null) {
            tabShade = parent.findViewById(R.id.tab_shade);
        }
        if (moreDes == null) {
            moreDes = parent.findViewById(R.id.viewMoreDes);
        }
        if (searchDes == null) {
            searchDes = parent.findViewById(R.id.viewSearchDes);
        }
        if (moreAnim == null) {
            moreAnim = parent.findViewById(R.id.viewMoreAnim);
        }
        if (moreDesAnim == null) {
            moreDesAnim = parent.findViewById(R.id.viewMoreDesAnim);
        }
        int offset = scrollOffset - dependency.getTop();

        // Threshold is app bar height minus tab container height minus status bar height. For
        // example, with heights 600, 120 and 60, the collapsed look applies once the bar has moved
        // up 420 or more.
        if (offset >= dependency.getHeight() - tabLayoutContainer.getHeight() - StatusBarUtils.getStatusBarHeight(child.getContext())) {
            dependency.setBackgroundColor(child.getContext().getResources().getColor(com.vallenix.android.im.R.color.white));
            tabLayout.setTabTextColors(child.getContext().getResources().getColor(com.vallenix.android.module.home.R.color.new_text_gray),
                    child.getContext().getResources().getColor(com.vallenix.android.module.home.R.color.new_text_black));
            tabLayout.setSelectedTabIndicatorColor(child.getContext().getResources().getColor(com.vallenix.android.module.home.R.color.new_text_blue));
            tabShade.setVisibility(View.VISIBLE);
            searchDes.setVisibility(View.VISIBLE);
            moreDes.setVisibility(View.VISIBLE);

            // While the preference flag is false, which is also its default when unset, the
            // description animation stays visible as a hint. Once the flag is true, both
            // animations are hidden or stopped.
            if (!PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_more_item_click", Boolean.valueOf(false)).booleanValue()) {
                moreDesAnim.setVisibility(View.VISIBLE);
            } else {
                moreDesAnim.setVisibility(View.GONE);
                moreAnim.stopAnimation();
                moreDesAnim.stopAnimation();
            }
            // In the collapsed look only the description animation may show, so the plain one is
            // always hidden; the else branch mirrors this the other way round.
            moreAnim.setVisibility(View.GONE);
        } else {
            dependency.setBackgroundResource(R.drawable.home_bg_top_part1);
            tabLayout.setTabTextColors(child.getContext().getResources().getColor(R.color.app_ccffffff),
                    child.getContext().getResources().getColor(com.vallenix.android.im.R.color.white));
            tabLayout.setSelectedTabIndicatorColor(child.getContext().getResources().getColor(com.vallenix.android.im.R.color.white));
            tabShade.setVisibility(View.GONE);
            searchDes.setVisibility(View.GONE);
            moreDes.setVisibility(View.GONE);

            if (!PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_more_item_click", Boolean.valueOf(false)).booleanValue()) {
                moreAnim.setVisibility(View.VISIBLE);
            } else {
                moreAnim.setVisibility(View.GONE);
                moreAnim.stopAnimation();
                moreDesAnim.stopAnimation();
            }
            moreDesAnim.setVisibility(View.GONE);
        }

        // Returning true tells CoordinatorLayout that the child's state changed on every
        // dependency move.
        return true;
    }
}
