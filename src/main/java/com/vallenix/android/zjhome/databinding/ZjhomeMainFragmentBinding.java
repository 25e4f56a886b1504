/*
 * Gives typed, final references to the views of the zjhome_main_fragment layout, so callers can
 * reach them without repeated lookups. A caller either calls inflate, which inflates the layout
 * and passes its root to bind, or calls bind directly on a root it inflated elsewhere. bind finds
 * each required id beneath the root in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names it. Only when every lookup succeeds does bind build an
 * instance, and its fields never change after that.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.ZJViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.HasRootView;

/**
 * Each instance keeps references to the views of one inflated tree, so everything it holds belongs
 * to that same tree.
 */
public final class ZjhomeMainFragmentBinding implements HasRootView {

    /**
     * This is the layout's root view, cast rather than looked up in bind; getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * When built by bind this is the same object as rootLayout, because both come from casting
     * rootView and no id lookup is made for it.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TabLayout homeTabLayout;

    @NonNull
    public final ConstraintLayout homeTabLayoutContainer;

    @NonNull
    public final ZJViewPager homeViewPager;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final FrameLayout pintuanArea;

    @NonNull
    public final ImageView pintuanClose;

    @NonNull
    public final SVGAImageView pintuanImage;

    @NonNull
    public final ConstraintLayout viewContainer;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView viewMore;

    @NonNull
    public final SVGAImageView viewMoreAnim;

    @NonNull
    public final FrameLayout viewMoreContainer;

    @NonNull
    public final ImageView viewMoreDes;

    @NonNull
    public final SVGAImageView viewMoreDesAnim;

    @NonNull
    public final FrameLayout viewMoreDesContainer;

    @NonNull
    public final TextView viewPintuanContent;

    @NonNull
    public final ImageView viewSearch;

    @NonNull
    public final ImageView viewSearchDes;

    /**
     * Bound from the id view_SubjectChoose, whose spelling differs from the field name, so a
     * rename on either side must be matched in bind.
     */
    @NonNull
    public final TextView viewSubjectChoose;

    @NonNull
    public final View viewSubjectChooseArea;

    @NonNull
    public final TextView viewSubjectName;

    @NonNull
    public final View viewTopShadow;

    public ZjhomeMainFragmentBinding(@NonNull CoordinatorLayout rootLayout,
            @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout contentContainer,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout homeTabLayout,
            @NonNull ConstraintLayout homeTabLayoutContainer, @NonNull ZJViewPager homeViewPager,
            @NonNull TextView loadingText, @NonNull FrameLayout pintuanArea,
            @NonNull ImageView pintuanClose, @NonNull SVGAImageView pintuanImage,
            @NonNull ConstraintLayout viewContainer, @NonNull View viewDivider,
            @NonNull ImageView viewMore, @NonNull SVGAImageView viewMoreAnim,
            @NonNull FrameLayout viewMoreContainer, @NonNull ImageView viewMoreDes,
            @NonNull SVGAImageView viewMoreDesAnim, @NonNull FrameLayout viewMoreDesContainer,
            @NonNull TextView viewPintuanContent, @NonNull ImageView viewSearch,
            @NonNull ImageView viewSearchDes, @NonNull TextView viewSubjectChoose,
            @NonNull View viewSubjectChooseArea, @NonNull TextView viewSubjectName,
            @NonNull View viewTopShadow) {
        this.rootLayout = rootLayout;
        this.appbarLayout = appbarLayout;
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.homeTabLayout = homeTabLayout;
        this.homeTabLayoutContainer = homeTabLayoutContainer;
        this.homeViewPager = homeViewPager;
        this.loadingText = loadingText;
        this.pintuanArea = pintuanArea;
        this.pintuanClose = pintuanClose;
        this.pintuanImage = pintuanImage;
        this.viewContainer = viewContainer;
        this.viewDivider = viewDivider;
        this.viewMore = viewMore;
        this.viewMoreAnim = viewMoreAnim;
        this.viewMoreContainer = viewMoreContainer;
        this.viewMoreDes = viewMoreDes;
        this.viewMoreDesAnim = viewMoreDesAnim;
        this.viewMoreDesContainer = viewMoreDesContainer;
        this.viewPintuanContent = viewPintuanContent;
        this.viewSearch = viewSearch;
        this.viewSearchDes = viewSearchDes;
        this.viewSubjectChoose = viewSubjectChoose;
        this.viewSubjectChooseArea = viewSubjectChooseArea;
        this.viewSubjectName = viewSubjectName;
        this.viewTopShadow = viewTopShadow;
    }

    /**
     * Satisfies the interface method, returning the same root view for the life of the binding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes no parent, so the root gets no layout params generated by a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ZjhomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it.
     */
    @NonNull
    public static ZjhomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root itself rather than
        // the parent. When a parent is given, it is used only to build the root's layout params.
        View root = inflater.inflate(R.layout.zjhome_main_fragment, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating keeps root as the layout's own root view, which is
            // what bind needs.
            parent.addView(root);
        }
        // If bind throws here, a root that was just added to parent stays attached to it.
        return bind(root);
    }

    /**
     * Needs a root that is a CoordinatorLayout and that contains every required id; findViewById
     * searches the root and its descendants. A root of another type throws ClassCastException at
     * the cast, which runs only after the first two lookups have passed.
     */
    @NonNull
    public static ZjhomeMainFragmentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // The block ends in a return, so the lines after it run only when a break jumps out of it.
        // Every break follows an assignment to id, so id is always set when it is read.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // The coordinator is the root itself, so it is cast instead of looked up. Because this
            // comes after the first two lookups, a missing appbar_layout or content_container is
            // reported before a wrong root type.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.home_tab_layout;
            TabLayout homeTabLayout = rootView.findViewById(id);
            if (homeTabLayout == null) {
                break missingId;
            }

            id = R.id.home_tab_layout_container;
            ConstraintLayout homeTabLayoutContainer = rootView.findViewById(id);
            if (homeTabLayoutContainer == null) {
                break missingId;
            }

            id = R.id.home_view_pager;
            ZJViewPager homeViewPager = rootView.findViewById(id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.pintuan_area;
            FrameLayout pintuanArea = rootView.findViewById(id);
            if (pintuanArea == null) {
                break missingId;
            }

            id = R.id.pintuan_close;
            ImageView pintuanClose = rootView.findViewById(id);
            if (pintuanClose == null) {
                break missingId;
            }

            id = R.id.pintuan_image;
            SVGAImageView pintuanImage = rootView.findViewById(id);
            if (pintuanImage == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            ConstraintLayout viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewMore;
            ImageView viewMore = rootView.findViewById(id);
            if (viewMore == null) {
                break missingId;
            }

            id = R.id.viewMoreAnim;
            SVGAImageView viewMoreAnim = rootView.findViewById(id);
            if (viewMoreAnim == null) {
                break missingId;
            }

            id = R.id.viewMoreContainer;
            FrameLayout viewMoreContainer = rootView.findViewById(id);
            if (viewMoreContainer == null) {
                break missingId;
            }

            id = R.id.viewMoreDes;
            ImageView viewMoreDes = rootView.findViewById(id);
            if (viewMoreDes == null) {
                break missingId;
            }

            id = R.id.viewMoreDesAnim;
            SVGAImageView viewMoreDesAnim = rootView.findViewById(id);
            if (viewMoreDesAnim == null) {
                break missingId;
            }

            id = R.id.viewMoreDesContainer;
            FrameLayout viewMoreDesContainer = rootView.findViewById(id);
            if (viewMoreDesContainer == null) {
                break missingId;
            }

            id = R.id.viewPintuanContent;
            TextView viewPintuanContent = rootView.findViewById(id);
            if (viewPintuanContent == null) {
                break missingId;
            }

            id = R.id.viewSearch;
            ImageView viewSearch = rootView.findViewById(id);
            if (viewSearch == null) {
                break missingId;
            }

            id = R.id.viewSearchDes;
            ImageView viewSearchDes = rootView.findViewById(id);
            if (viewSearchDes == null) {
                break missingId;
            }

            id = R.id.view_SubjectChoose;
            TextView viewSubjectChoose = rootView.findViewById(id);
            if (viewSubjectChoose == null) {
                break missingId;
            }

            id = R.id.viewSubjectChooseArea;
            View viewSubjectChooseArea = rootView.findViewById(id);
            if (viewSubjectChooseArea == null) {
                break missingId;
            }

            id = R.id.viewSubjectName;
            TextView viewSubjectName = rootView.findViewById(id);
            if (viewSubjectName == null) {
                break missingId;
            }

            id = R.id.viewTopShadow;
            View viewTopShadow = rootView.findViewById(id);
            if (viewTopShadow == null) {
                break missingId;
            }

            // rootView reaches the constructor twice, once directly and once as coordinatorLayout,
            // so both fields point to one object.
            return new ZjhomeMainFragmentBinding((CoordinatorLayout) rootView, appbarLayout,
                    contentContainer, coordinatorLayout, homeTabLayout, homeTabLayoutContainer,
                    homeViewPager, loadingText, pintuanArea, pintuanClose, pintuanImage,
                    viewContainer, viewDivider, viewMore, viewMoreAnim, viewMoreContainer,
                    viewMoreDes, viewMoreDesAnim, viewMoreDesContainer, viewPintuanContent,
                    viewSearch, viewSearchDes, viewSubjectChoose, viewSubjectChooseArea,
                    viewSubjectName, viewTopShadow);
        }
        // For example, if viewMore were absent, the checks through viewDivider pass and the break
        // leaves id as R.id.viewMore, so the message ends in id/viewMore. The views after it are
        // never looked up, so only the first missing id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so a caller that wants to handle a
        // layout mismatch has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
