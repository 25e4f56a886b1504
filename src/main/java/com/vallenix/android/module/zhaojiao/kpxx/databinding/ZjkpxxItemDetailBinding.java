/*
 * Binds the detail list item layout, whose ConstraintLayout root holds nine required children.
 * inflate builds the tree from R.layout.zjkpxx_item_detail. bind looks each child up by id in a
 * fixed order, casts the typed ones, and passes them with the root to the constructor. The first
 * child not found stops binding with a NullPointerException naming its id.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.ui.RoundCornerButton;

public final class ZjkpxxItemDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * viewAnchor, viewBottomSpace, viewLineBottom and viewLineTop are plain Views. bind takes
     * whatever class carries these ids without a cast.
     */
    @NonNull
    public final View viewAnchor;
    @NonNull
    public final View viewBottomSpace;
    /**
     * Cast to FrameLayout in bind. A view with this id but another class throws ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final FrameLayout viewCard;
    @NonNull
    public final View viewLineBottom;
    @NonNull
    public final View viewLineTop;
    @NonNull
    public final TextView viewOrder;
    @NonNull
    public final TextView viewTag;
    /**
     * RoundCornerButton comes from the com.vallenix.android.ui package outside this module. The
     * view with this id must be that class or a subclass.
     */
    @NonNull
    public final RoundCornerButton viewTagContainer;
    @NonNull
    public final TextView viewTitle;

    /**
     * Only stores the views and checks nothing, so a direct caller must pass every view itself.
     */
    public ZjkpxxItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View viewAnchor, @NonNull View viewBottomSpace, @NonNull FrameLayout viewCard, @NonNull View viewLineBottom, @NonNull View viewLineTop, @NonNull TextView viewOrder, @NonNull TextView viewTag, @NonNull RoundCornerButton viewTagContainer, @NonNull TextView viewTitle) {
        this.rootView = rootView;
        this.viewAnchor = viewAnchor;
        this.viewBottomSpace = viewBottomSpace;
        this.viewCard = viewCard;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
        this.viewOrder = viewOrder;
        this.viewTag = viewTag;
        this.viewTagContainer = viewTagContainer;
        this.viewTitle = viewTitle;
    }

    /**
     * Lookups run in this order: viewAnchor, viewBottomSpace, viewCard, viewLineBottom,
     * viewLineTop, viewOrder, viewTag, viewTagContainer, viewTitle. Each null check guards the
     * next, so only the first missing id is reported. Example: a layout lacking viewTag finds the
     * first six, leaves id at R.id.viewTag, and never checks viewTagContainer or viewTitle.
     */
    @NonNull
    public static ZjkpxxItemDetailBinding bind(@NonNull View view) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id = R.id.viewAnchor;
        View viewAnchor = view.findViewById(id);
        if (viewAnchor != null) {
            id = R.id.viewBottomSpace;
            View viewBottomSpace = view.findViewById(id);
            if (viewBottomSpace != null) {
                id = R.id.viewCard;
                FrameLayout viewCard = (FrameLayout) view.findViewById(id);
                if (viewCard != null) {
                    id = R.id.viewLineBottom;
                    View viewLineBottom = view.findViewById(id);
                    if (viewLineBottom != null) {
                        id = R.id.viewLineTop;
                        View viewLineTop = view.findViewById(id);
                        if (viewLineTop != null) {
                            id = R.id.viewOrder;
                            TextView viewOrder = (TextView) view.findViewById(id);
                            if (viewOrder != null) {
                                id = R.id.viewTag;
                                TextView viewTag = (TextView) view.findViewById(id);
                                if (viewTag != null) {
                                    id = R.id.viewTagContainer;
                                    RoundCornerButton viewTagContainer = (RoundCornerButton) view.findViewById(id);
                                    if (viewTagContainer != null) {
                                        id = R.id.viewTitle;
                                        TextView viewTitle = (TextView) view.findViewById(id);
                                        if (viewTitle != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine lookups succeed, so a missing child is reported
                                            // before a wrong root class.
                                            return new ZjkpxxItemDetailBinding((ConstraintLayout) view, viewAnchor, viewBottomSpace, viewCard, viewLineBottom, viewLineTop, viewOrder, viewTag, viewTagContainer, viewTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from getResourceName of the last id tried, which is the one that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZjkpxxItemDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses viewGroup only for LayoutParams during inflation. Attaching, when asked, is a separate
     * addView before bind, so viewGroup must then be non-null, and a bind failure leaves the view
     * in the parent.
     */
    @NonNull
    public static ZjkpxxItemDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zjkpxx_item_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
