/*
 * Wraps a layout resource in a typed holder of its views. inflate builds the view tree, and bind
 * looks up each required id under the root. The lookups run in field order, and the first id that
 * is absent aborts the binding with a NullPointerException naming that id. The root must be a
 * ConstraintLayout, because bind casts it.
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

import com.vallenix.android.zjhome.R;

import unnamed.ViewBinding;

public final class ZjhomeActivityCollectBinding implements ViewBinding{

    /**
     * Top view of the layout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewBackLeft;

    @NonNull
    public final View viewCardBottomer;

    @NonNull
    public final TextView viewCardTab;

    @NonNull
    public final FrameLayout viewContainer;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewExerciseBottomer;

    @NonNull
    public final TextView viewExerciseTab;

    @NonNull
    public final TextView viewTitleRight;

    /**
     * Only stores the references it is given; bind is the path that checks them.
     */
    public ZjhomeActivityCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView viewBackLeft,
            @NonNull View viewCardBottomer,
            @NonNull TextView viewCardTab,
            @NonNull FrameLayout viewContainer,
            @NonNull View viewDivider,
            @NonNull View viewExerciseBottomer,
            @NonNull TextView viewExerciseTab,
            @NonNull TextView viewTitleRight) {
        this.rootView = rootView;
        this.viewBackLeft = viewBackLeft;
        this.viewCardBottomer = viewCardBottomer;
        this.viewCardTab = viewCardTab;
        this.viewContainer = viewContainer;
        this.viewDivider = viewDivider;
        this.viewExerciseBottomer = viewExerciseBottomer;
        this.viewExerciseTab = viewExerciseTab;
        this.viewTitleRight = viewTitleRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjhomeActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and then adds the root by hand. When attachToParent
     * is true, parent must not be null, or addView throws.
     */
    @NonNull
    public static ZjhomeActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zjhome_activity_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. Its generic return is cast to each
     * local's type, so a view of the wrong class throws ClassCastException instead of being
     * reported as missing.
     */
    @NonNull
    public static ZjhomeActivityCollectBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it
        // searched for. Only a run in which all eight lookups succeed reaches the return inside
        // the block.
        missingId:
        {
            // This resource uses snake case, unlike the camelCase field it fills.
            id = R.id.view_back_left;
            ImageView viewBackLeft = rootView.findViewById(id);
            if (viewBackLeft == null) {
                break missingId;
            }
            id = R.id.viewCardBottomer;
            View viewCardBottomer = rootView.findViewById(id);
            if (viewCardBottomer == null) {
                break missingId;
            }
            id = R.id.viewCardTab;
            TextView viewCardTab = rootView.findViewById(id);
            if (viewCardTab == null) {
                break missingId;
            }
            id = R.id.viewContainer;
            FrameLayout viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }
            id = R.id.viewExerciseBottomer;
            View viewExerciseBottomer = rootView.findViewById(id);
            if (viewExerciseBottomer == null) {
                break missingId;
            }
            id = R.id.viewExerciseTab;
            TextView viewExerciseTab = rootView.findViewById(id);
            if (viewExerciseTab == null) {
                break missingId;
            }
            id = R.id.viewTitleRight;
            TextView viewTitleRight = rootView.findViewById(id);
            if (viewTitleRight == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ZjhomeActivityCollectBinding((ConstraintLayout) rootView, viewBackLeft,
                    viewCardBottomer, viewCardTab, viewContainer, viewDivider,
                    viewExerciseBottomer, viewExerciseTab, viewTitleRight);
        }
        // getResourceName returns package:type/entry. If viewDivider is absent, the first four
        // lookups pass and the message ends in :id/viewDivider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
