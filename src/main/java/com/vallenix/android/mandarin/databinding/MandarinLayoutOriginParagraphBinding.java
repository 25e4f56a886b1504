/*
 * Binds the origin-paragraph layout: a root ConstraintLayout and six required children, including
 * a text view, a fold label and its background image. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order. It passes them to the constructor only when none is
 * missing. A missing child stops the lookups at once and raises a NullPointerException that names
 * its id, so later ids are not checked.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.RootViewBinding;

public final class MandarinLayoutOriginParagraphBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerShadowLayout viewMultipleContainer;

    @NonNull
    public final TextView viewMultipleContent;

    @NonNull
    public final TextView viewMultipleFold;

    @NonNull
    public final ImageView viewMultipleFoldBg;

    @NonNull
    public final TextView viewMultipleRemark;

    @NonNull
    public final ImageView viewSyllableIcon;

    /**
     * Assigns the seven references unchanged and performs no validation. Calling it directly
     * bypasses the lookups that bind performs.
     */
    public MandarinLayoutOriginParagraphBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerShadowLayout viewMultipleContainer,
            @NonNull TextView viewMultipleContent, @NonNull TextView viewMultipleFold,
            @NonNull ImageView viewMultipleFoldBg, @NonNull TextView viewMultipleRemark,
            @NonNull ImageView viewSyllableIcon) {
        this.rootView = rootView;
        this.viewMultipleContainer = viewMultipleContainer;
        this.viewMultipleContent = viewMultipleContent;
        this.viewMultipleFold = viewMultipleFold;
        this.viewMultipleFoldBg = viewMultipleFoldBg;
        this.viewMultipleRemark = viewMultipleRemark;
        this.viewSyllableIcon = viewSyllableIcon;
    }

    /**
     * Returns the ConstraintLayout given to bind, as RootViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MandarinLayoutOriginParagraphBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MandarinLayoutOriginParagraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params because attachToRoot is false. Attaching is
        // done explicitly below, and with attachToParent true the parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.mandarin_layout_origin_paragraph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a failed lookup leaves the root already inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static MandarinLayoutOriginParagraphBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if viewMultipleFold is absent, the block
        // exits with id equal to R.id.viewMultipleFold, and viewMultipleFoldBg onward are never
        // queried.
        missingId: {
            id = R.id.viewMultipleContainer;
            RoundCornerShadowLayout viewMultipleContainer = rootView.findViewById(id);
            if (viewMultipleContainer == null) {
                break missingId;
            }

            id = R.id.viewMultipleContent;
            TextView viewMultipleContent = rootView.findViewById(id);
            if (viewMultipleContent == null) {
                break missingId;
            }

            id = R.id.viewMultipleFold;
            TextView viewMultipleFold = rootView.findViewById(id);
            if (viewMultipleFold == null) {
                break missingId;
            }

            id = R.id.viewMultipleFoldBg;
            ImageView viewMultipleFoldBg = rootView.findViewById(id);
            if (viewMultipleFoldBg == null) {
                break missingId;
            }

            id = R.id.viewMultipleRemark;
            TextView viewMultipleRemark = rootView.findViewById(id);
            if (viewMultipleRemark == null) {
                break missingId;
            }

            id = R.id.viewSyllableIcon;
            ImageView viewSyllableIcon = rootView.findViewById(id);
            if (viewSyllableIcon == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The root cast throws a ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new MandarinLayoutOriginParagraphBinding((ConstraintLayout) rootView,
                    viewMultipleContainer, viewMultipleContent, viewMultipleFold,
                    viewMultipleFoldBg, viewMultipleRemark, viewSyllableIcon);
        }
        // getResourceName converts the failing id into its package:type/entry form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
