/*
 * Binds the origin-composition layout: a root ConstraintLayout plus four required child views
 * exposed as final fields. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up the four ids in order and constructs the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.RootViewBinding;

public final class MandarinLayoutOriginCompositionBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout viewCompositionContent;

    @NonNull
    public final RoundCornerShadowLayout viewMultipleContainer;

    @NonNull
    public final TextView viewMultipleRemark;

    @NonNull
    public final ImageView viewSyllableIcon;

    /**
     * Keeps the references exactly as passed. Non-null values are ensured by bind, not here.
     */
    public MandarinLayoutOriginCompositionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout viewCompositionContent,
            @NonNull RoundCornerShadowLayout viewMultipleContainer,
            @NonNull TextView viewMultipleRemark, @NonNull ImageView viewSyllableIcon) {
        this.rootView = rootView;
        this.viewCompositionContent = viewCompositionContent;
        this.viewMultipleContainer = viewMultipleContainer;
        this.viewMultipleRemark = viewMultipleRemark;
        this.viewSyllableIcon = viewSyllableIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MandarinLayoutOriginCompositionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes produce no layout params until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MandarinLayoutOriginCompositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Attaching happens in
        // the next step, and a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.mandarin_layout_origin_composition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MandarinLayoutOriginCompositionBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. A break therefore leaves id on the first missing
        // view in the order viewCompositionContent, viewMultipleContainer, viewMultipleRemark,
        // viewSyllableIcon.
        missingId: {
            id = R.id.viewCompositionContent;
            LinearLayout viewCompositionContent = rootView.findViewById(id);
            if (viewCompositionContent == null) {
                break missingId;
            }

            id = R.id.viewMultipleContainer;
            RoundCornerShadowLayout viewMultipleContainer = rootView.findViewById(id);
            if (viewMultipleContainer == null) {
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

            // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
            // otherwise.
            return new MandarinLayoutOriginCompositionBinding((ConstraintLayout) rootView,
                    viewCompositionContent, viewMultipleContainer, viewMultipleRemark,
                    viewSyllableIcon);
        }
        // Reached only through a break. The id is converted to its resource name so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
