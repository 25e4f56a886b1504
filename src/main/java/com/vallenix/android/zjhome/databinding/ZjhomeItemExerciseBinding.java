/*
 * Binds an exercise list item layout made of line, dot, image and spacer views inside a
 * ConstraintLayout root. bind checks six child IDs in a fixed order and throws on the first that
 * is missing, naming it by resource name. The root itself is exposed twice, as rootView and as the
 * getRoot field, both pointing at the same object.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjhome.R;

public final class ZjhomeItemExerciseBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomLine;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ImageView dot;

    /**
     * This field has the same name as the getRoot method, which Java allows; getRoot without
     * parentheses reads the field, and getRoot() calls the method, but both give the same root
     * view.
     */
    @NonNull
    public final ConstraintLayout getRoot;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View top;

    @NonNull
    public final ImageView topLine;

    /**
     * Takes the root twice, once as rootView and once as getRoot; bind passes the same object for
     * both.
     */
    public ZjhomeItemExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomLine,
            @NonNull View bottomSpace, @NonNull ImageView dot, @NonNull ConstraintLayout getRoot,
            @NonNull ImageView image, @NonNull View top, @NonNull ImageView topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.bottomSpace = bottomSpace;
        this.dot = dot;
        this.getRoot = getRoot;
        this.image = image;
        this.top = top;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjhomeItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeItemExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater apply layout params for
        // that parent without adding the view, so the later addView is the only place it is
        // attached.
        View root = inflater.inflate(R.layout.zjhome_item_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjhomeItemExerciseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the error reports the
            // first one checked, for example viewBottomLine before viewDot.
            id = R.id.viewBottomLine;
            ImageView bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.viewBottomSpace;
            // bottomSpace and top are taken as plain View, so any widget type carrying these IDs
            // is accepted.
            View bottomSpace = rootView.findViewById(id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.viewDot;
            ImageView dot = rootView.findViewById(id);
            if (dot == null) {
                break missingId;
            }

            // This is the root itself, not a lookup by ID, so it cannot trigger the missing-view
            // error; a root that is not a ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout getRoot = (ConstraintLayout) rootView;

            id = R.id.viewImage;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.viewTopLine;
            ImageView topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            // The root is cast again for rootView, so the same object fills both the rootView and
            // getRoot parameters.
            return new ZjhomeItemExerciseBinding((ConstraintLayout) rootView, bottomLine, bottomSpace, dot, getRoot,
                    image, top, topLine);
        }
        // Reached only after a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
