/*
 * Lets CoordinatorLayout restyle the home header whenever an AppBarLayout dependency moves. On
 * each change it finds the tab bar, hint views, animations and content container by id, caching
 * each once found. It then compares how far the app bar has moved from its highest recorded top
 * with the height left for the tab bar and status bar. Past that point it shows the collapsed
 * look: a solid background, second tab colours and the hint views, with the content container
 * invisible. Otherwise it restores the expanded look. A stored preference flag decides whether the
 * "more" animations stay visible or are stopped.
 */
package com.vallenix.android.zjhome.zjhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.zjhome.R;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThemeManager;
import unnamed.ThemePlugin;
import unnamed.PrefUtils;
import unnamed.StatusBarUtils;

public class TrackerBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Starts at 0 and only grows, so it holds the highest top the app bar has reported; that value
     * serves as the fully expanded baseline.
     */
    public int maxOffset;
    /**
     * The view fields are looked up from the parent the first time they are null, then reused; a
     * lookup that returns null is retried on the next change.
     */
    public View searchDes;
    public View moreDes;
    public View topShadow;
    public TabLayout tabLayout;
    public SVGAImageView moreAnim;
    public SVGAImageView moreDesAnim;
    public View tabLayoutContainer;
    public View container;

    public TrackerBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        maxOffset = 0;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child,
            @NonNull View dependency) {
        // Only AppBarLayout dependencies cause onDependentViewChanged to run.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child,
            @NonNull View dependency) {
        // Example: with maxOffset 0, an app bar 600 high, a tab container 120 high and a status
        // bar 60 high, the collapsed look applies once the app bar top reaches -420 or lower,
        // since 0 - (-420) >= 600 - 120 - 60.
        maxOffset = Math.max(dependency.getTop(), maxOffset);
        if (tabLayoutContainer == null) {
            tabLayoutContainer = parent.findViewById(R.id.home_tab_layout_container);
        }

        if (tabLayout == null) {
            tabLayout = parent.findViewById(R.id.home_tab_layout);
        }
        if (topShadow == null) {
            topShadow = parent.findViewById(R.id.viewTopShadow);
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
        if (container == null) {
            container = parent.findViewById(R.id.viewContainer);
        }

        // The app bar has scrolled far enough that only the tab bar and status bar remain
        if (maxOffset - dependency.getTop() >= dependency.getHeight() - tabLayoutContainer
                .getHeight() - StatusBarUtils.getStatusBarHeight(child.getContext())) {
            dependency.setBackgroundColor(child.getContext().getResources().getColor(R.color.fbui_bg_tab));
            tabLayout.setTabTextColors(
                    child.getContext().getResources().getColor(R.color.fbui_color_tab_normal_typ2),
                    child.getContext().getResources().getColor(R.color.fbui_color_tab_select_typ2));
            tabLayout.setSelectedTabIndicatorColor(
                    child.getContext().getResources().getColor(R.color.fbui_color_tab_indicator_typ2));
            searchDes.setVisibility(View.VISIBLE);
            moreDes.setVisibility(View.VISIBLE);

            // The flag is re-read on each change. Once it is true, both animations are stopped and
            // only the views that show it stay hidden.
            boolean moreAnimHasClicked = (boolean) PrefUtils
                    .get("sp_name_zhaojiao", "sp_zj_key_more_item_click", Boolean.FALSE);
            if (!moreAnimHasClicked) {
                moreDesAnim.setVisibility(View.VISIBLE);
            } else {
                moreDesAnim.setVisibility(View.GONE);
                moreAnim.stopAnimation();
                moreDesAnim.stopAnimation();
            }
            moreAnim.setVisibility(View.GONE);
            // INVISIBLE keeps the container's layout space while the header is collapsed, unlike
            // GONE.
            container.setVisibility(View.INVISIBLE);
            // Night theme hides the top shadow; any other theme shows it.
            if (ThemeManager.getInstance().getThemePlugin().getTheme() == ThemePlugin.THEME.NIGHT) {
                topShadow.setVisibility(View.GONE);
            } else {
                topShadow.setVisibility(View.VISIBLE);
            }
        } else {
            // The expanded look restores the background drawable and the normal tab colours, and
            // hides the shadow and the hint views.
            dependency.setBackgroundResource(R.drawable.home_bg_top_part1);
            tabLayout.setTabTextColors(
                    child.getContext().getResources().getColor(R.color.fbui_color_tab_normal),
                    child.getContext().getResources().getColor(R.color.fbui_color_tab_select));
            tabLayout.setSelectedTabIndicatorColor(
                    child.getContext().getResources().getColor(R.color.fbui_color_tab_indicator));
            topShadow.setVisibility(View.GONE);
            searchDes.setVisibility(View.GONE);
            moreDes.setVisibility(View.GONE);

            boolean moreAnimHasClicked = (boolean) PrefUtils
                    .get("sp_name_zhaojiao", "sp_zj_key_more_item_click", Boolean.FALSE);

            if (!moreAnimHasClicked) {
                moreAnim.setVisibility(View.VISIBLE);
            } else {
                moreAnim.setVisibility(View.GONE);
                moreAnim.stopAnimation();
                moreDesAnim.stopAnimation();
            }
            moreDesAnim.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
        // Returns true on every call, which CoordinatorLayout treats as a change to the child.
        return true;
    }
}
