/*
 * Binds the seven child views of the zjpk_item_star_group layout to typed fields on a
 * ConstraintLayout root: five star images and two hit animations. inflate creates the layout and
 * passes the root to bind. bind resolves the IDs in order and either constructs the binding or
 * throws a NullPointerException naming the first ID not found.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjpk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ZjpkItemStarGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The same ID names also appear in the home activity binding; each bind searches only under
     * the root it is given, so bindings made on separate trees hold different view objects.
     */
    @NonNull
    public final SVGAImageView viewAddHitEndAni;
    @NonNull
    public final ImageView viewStar1;
    @NonNull
    public final ImageView viewStar2;
    @NonNull
    public final ImageView viewStar3;
    @NonNull
    public final ImageView viewStar4;
    @NonNull
    public final ImageView viewStar5;
    /**
     * viewSubHitStartAni is declared as a plain ImageView, while viewAddHitEndAni is an
     * SVGAImageView that can play SVGA animations.
     */
    @NonNull
    public final ImageView viewSubHitStartAni;

    public ZjpkItemStarGroupBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView viewAddHitEndAni, @NonNull ImageView viewStar1, @NonNull ImageView viewStar2, @NonNull ImageView viewStar3, @NonNull ImageView viewStar4, @NonNull ImageView viewStar5, @NonNull ImageView viewSubHitStartAni) {
        this.rootView = rootView;
        this.viewAddHitEndAni = viewAddHitEndAni;
        this.viewStar1 = viewStar1;
        this.viewStar2 = viewStar2;
        this.viewStar3 = viewStar3;
        this.viewStar4 = viewStar4;
        this.viewStar5 = viewStar5;
        this.viewSubHitStartAni = viewSubHitStartAni;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjpkItemStarGroupBinding bind(@NonNull View view) {
        // id is kept outside the labeled block so the error path after the break still knows which
        // lookup failed.
        int id;
        missingId: {
            id = R.id.viewAddHitEndAni;
            SVGAImageView viewAddHitEndAni = view.findViewById(id);
            if (viewAddHitEndAni == null) {
                break missingId;
            }

            id = R.id.viewStar1;
            ImageView viewStar1 = view.findViewById(id);
            if (viewStar1 == null) {
                break missingId;
            }

            id = R.id.viewStar2;
            ImageView viewStar2 = view.findViewById(id);
            if (viewStar2 == null) {
                break missingId;
            }

            id = R.id.viewStar3;
            ImageView viewStar3 = view.findViewById(id);
            if (viewStar3 == null) {
                break missingId;
            }

            // Stars are looked up one by one; a layout missing viewStar4 stops here with that ID,
            // and viewStar5 and viewSubHitStartAni are never searched.
            id = R.id.viewStar4;
            ImageView viewStar4 = view.findViewById(id);
            if (viewStar4 == null) {
                break missingId;
            }

            id = R.id.viewStar5;
            ImageView viewStar5 = view.findViewById(id);
            if (viewStar5 == null) {
                break missingId;
            }

            id = R.id.viewSubHitStartAni;
            ImageView viewSubHitStartAni = view.findViewById(id);
            if (viewSubHitStartAni == null) {
                break missingId;
            }

            // Only the root is cast; anything other than a ConstraintLayout passed to bind throws
            // ClassCastException.
            return new ZjpkItemStarGroupBinding((ConstraintLayout) view, viewAddHitEndAni, viewStar1,
                    viewStar2, viewStar3, viewStar4, viewStar5, viewSubHitStartAni);
        }
        // The message carries the package:type/entry name, so a missing viewStar1 gives one ending
        // in id/viewStar1.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjpkItemStarGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkItemStarGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root LayoutParams from its layout attributes
        // while still returning the root itself for bind.
        View root = inflater.inflate(R.layout.zjpk_item_star_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
