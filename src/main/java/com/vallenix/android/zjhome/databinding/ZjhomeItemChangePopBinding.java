/*
 * Wraps an inflated pop-up item layout and keeps direct references to its root ConstraintLayout
 * and four TextViews, so callers read fields instead of repeating view lookups. Both inflate
 * methods end in bind, and bind can also be called on a view inflated elsewhere. bind looks each
 * child up by ID in a fixed order and builds the object only when all four are found; otherwise it
 * throws, naming the first ID that was absent.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjhome.R;

public final class ZjhomeItemChangePopBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView viewContent;

    @NonNull
    public final TextView viewLeft;

    @NonNull
    public final TextView viewRight;

    @NonNull
    public final TextView viewTitle;

    /**
     * Stores the given views without any lookup or check, so code that calls it directly instead
     * of through bind must pass views from the same layout.
     */
    public ZjhomeItemChangePopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewContent,
            @NonNull TextView viewLeft, @NonNull TextView viewRight, @NonNull TextView viewTitle) {
        this.rootView = rootView;
        this.viewContent = viewContent;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjhomeItemChangePopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root has no parent to build layout params from, and it
        // is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeItemChangePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater only so the root gets layout params that fit that
        // parent; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.zjhome_item_change_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjhomeItemChangePopBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block reports exactly that view.
        missingId: {
            id = R.id.viewContent;
            TextView viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewLeft;
            TextView viewLeft = rootView.findViewById(id);
            if (viewLeft == null) {
                break missingId;
            }

            id = R.id.viewRight;
            TextView viewRight = rootView.findViewById(id);
            if (viewRight == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout; any other root type fails
            // with a ClassCastException instead of the missing-view error.
            return new ZjhomeItemChangePopBinding((ConstraintLayout) rootView, viewContent, viewLeft, viewRight,
                    viewTitle);
        }
        // The message is built from the resource entry name of the failing ID, not its raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
