/*
 * Binds the origin-syllable layout: a root ConstraintLayout and seven required children, among
 * them a SyllableCellView content view, fold controls, a label and a remark. Callers inflate
 * through one of two overloads or pass an existing view to bind. bind resolves every id in a fixed
 * order and builds the instance only if all seven are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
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
import com.vallenix.android.mandarin.ui.practise.widget.SyllableCellView;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.RootViewBinding;

/**
 * Differs from the paragraph binding in that its content view is a SyllableCellView and it has an
 * extra label view. The lookup and error path are the same.
 */
public final class MandarinLayoutOriginSyllableBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerShadowLayout viewMultipleContainer;

    @NonNull
    public final SyllableCellView viewMultipleContent;

    @NonNull
    public final TextView viewMultipleFold;

    @NonNull
    public final ImageView viewMultipleFoldBg;

    @NonNull
    public final TextView viewMultipleLabel;

    @NonNull
    public final TextView viewMultipleRemark;

    @NonNull
    public final ImageView viewSyllableIcon;

    /**
     * Stores each argument as given. The non-null annotations are backed only by bind's checks,
     * not by anything in this constructor.
     */
    public MandarinLayoutOriginSyllableBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerShadowLayout viewMultipleContainer,
            @NonNull SyllableCellView viewMultipleContent, @NonNull TextView viewMultipleFold,
            @NonNull ImageView viewMultipleFoldBg, @NonNull TextView viewMultipleLabel,
            @NonNull TextView viewMultipleRemark, @NonNull ImageView viewSyllableIcon) {
        this.rootView = rootView;
        this.viewMultipleContainer = viewMultipleContainer;
        this.viewMultipleContent = viewMultipleContent;
        this.viewMultipleFold = viewMultipleFold;
        this.viewMultipleFoldBg = viewMultipleFoldBg;
        this.viewMultipleLabel = viewMultipleLabel;
        this.viewMultipleRemark = viewMultipleRemark;
        this.viewSyllableIcon = viewSyllableIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the caller must attach the root and its layout
     * attributes stay unapplied until then.
     */
    @NonNull
    public static MandarinLayoutOriginSyllableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MandarinLayoutOriginSyllableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent contributes only layout params. Whether
        // the root is added to it depends on the flag checked next.
        View root = inflater.inflate(R.layout.mandarin_layout_origin_syllable, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any attach, so a missing id throws even though the root is already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static MandarinLayoutOriginSyllableBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is viewMultipleContainer, viewMultipleContent, viewMultipleFold,
        // viewMultipleFoldBg, viewMultipleLabel, viewMultipleRemark, viewSyllableIcon. A break
        // after any step leaves id on that step's view.
        missingId: {
            id = R.id.viewMultipleContainer;
            RoundCornerShadowLayout viewMultipleContainer = rootView.findViewById(id);
            if (viewMultipleContainer == null) {
                break missingId;
            }

            id = R.id.viewMultipleContent;
            // The assignment requires the view with this id to be a SyllableCellView. Another
            // class here raises a ClassCastException rather than the missing-id error.
            SyllableCellView viewMultipleContent = rootView.findViewById(id);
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

            id = R.id.viewMultipleLabel;
            TextView viewMultipleLabel = rootView.findViewById(id);
            if (viewMultipleLabel == null) {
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

            // Reached only when all seven lookups found a view. The root must be a
            // ConstraintLayout or the cast throws a ClassCastException.
            return new MandarinLayoutOriginSyllableBinding((ConstraintLayout) rootView,
                    viewMultipleContainer, viewMultipleContent, viewMultipleFold, viewMultipleFoldBg,
                    viewMultipleLabel, viewMultipleRemark, viewSyllableIcon);
        }
        // Runs only after a break. The numeric id is turned into its resource name so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
