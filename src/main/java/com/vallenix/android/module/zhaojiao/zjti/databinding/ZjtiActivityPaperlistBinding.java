/*
 * Typed view references for the zjti_activity_paperlist layout, rooted at a RelativeLayout.
 * Besides plain views it holds two nested bindings, one for each included header, each built by
 * that header binding's own bind. inflate builds the tree and delegates to bind, which checks ten
 * ids in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.vallenix.android.module.zhaojiao.zjti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.zhaojiao.zjti.R;

public final class ZjtiActivityPaperlistBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * guideBottomMask is typed as a plain View, so any view type with that id is accepted.
     */
    @NonNull
    public final View guideBottomMask;

    @NonNull
    public final ConstraintLayout guideContainer;

    @NonNull
    public final ImageView guideIcon;

    @NonNull
    public final ImageView viewBack;

    @NonNull
    public final RecyclerView viewContent;

    /**
     * Holds the binding for the included header, not the header view itself; the header's root is
     * reached through viewHeader1.getRoot().
     */
    @NonNull
    public final ZjtiItemPaperlistHead1Binding viewHeader1;

    @NonNull
    public final ZjtiItemPaperlistHead2Binding viewHeader2;

    @NonNull
    public final ViewPager viewPagerContent;

    @NonNull
    public final ImageView viewPaperAll;

    @NonNull
    public final RelativeLayout viewTop;

    public ZjtiActivityPaperlistBinding(@NonNull RelativeLayout rootView, @NonNull View guideBottomMask,
                                         @NonNull ConstraintLayout guideContainer, @NonNull ImageView guideIcon, @NonNull ImageView viewBack,
                                         @NonNull RecyclerView viewContent, @NonNull ZjtiItemPaperlistHead1Binding viewHeader1,
                                         @NonNull ZjtiItemPaperlistHead2Binding viewHeader2, @NonNull ViewPager viewPagerContent,
                                         @NonNull ImageView viewPaperAll, @NonNull RelativeLayout viewTop) {
        this.rootView = rootView;
        this.guideBottomMask = guideBottomMask;
        this.guideContainer = guideContainer;
        this.guideIcon = guideIcon;
        this.viewBack = viewBack;
        this.viewContent = viewContent;
        this.viewHeader1 = viewHeader1;
        this.viewHeader2 = viewHeader2;
        this.viewPagerContent = viewPagerContent;
        this.viewPaperAll = viewPaperAll;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjtiActivityPaperlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjtiActivityPaperlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than the
        // parent, which is what bind needs; attaching is then done with parent.addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.zjti_activity_paperlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjtiActivityPaperlistBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            // Snake-case ids such as guide_bottom_mask map to camel-case fields; a failure reports
            // the id name, not the field name.
            id = R.id.guide_bottom_mask;
            View guideBottomMask = rootView.findViewById(id);
            if (guideBottomMask == null) {
                break missingId;
            }

            id = R.id.guide_container;
            ConstraintLayout guideContainer = rootView.findViewById(id);
            if (guideContainer == null) {
                break missingId;
            }

            id = R.id.guide_icon;
            ImageView guideIcon = rootView.findViewById(id);
            if (guideIcon == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView viewBack = rootView.findViewById(id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.viewContent;
            RecyclerView viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewHeader1;
            View viewHeader1 = rootView.findViewById(id);
            if (viewHeader1 == null) {
                break missingId;
            }
            // The nested bind runs right away and throws its own NullPointerException if the
            // header lacks viewTab, so that failure is reported before any lookup after this one;
            // its cast also requires the included root to be a ConstraintLayout.
            ZjtiItemPaperlistHead1Binding binding_viewHeader1 = ZjtiItemPaperlistHead1Binding.bind(viewHeader1);

            id = R.id.viewHeader2;
            View viewHeader2 = rootView.findViewById(id);
            if (viewHeader2 == null) {
                break missingId;
            }
            // Same nested check for the second header and its viewYearList.
            ZjtiItemPaperlistHead2Binding binding_viewHeader2 = ZjtiItemPaperlistHead2Binding.bind(viewHeader2);

            id = R.id.viewPagerContent;
            ViewPager viewPagerContent = rootView.findViewById(id);
            if (viewPagerContent == null) {
                break missingId;
            }

            id = R.id.viewPaperAll;
            ImageView viewPaperAll = rootView.findViewById(id);
            if (viewPaperAll == null) {
                break missingId;
            }

            id = R.id.viewTop;
            RelativeLayout viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ZjtiActivityPaperlistBinding((RelativeLayout) rootView, guideBottomMask, guideContainer,
                    guideIcon, viewBack, viewContent, binding_viewHeader1, binding_viewHeader2, viewPagerContent,
                    viewPaperAll, viewTop);
        }
        // getResourceName returns the full package:type/entry name, so the message reads like
        // Missing required view with ID: <package>:id/viewTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
