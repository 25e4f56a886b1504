/*
 * Typed view references for the zjti_activity_paperall layout: a ConstraintLayout root holding a
 * back ImageView and a FrameLayout content area. inflate creates the view tree and hands it to
 * bind, which looks up both children and fails with a NullPointerException naming the first one it
 * cannot find.
 */
package com.vallenix.android.module.zhaojiao.zjti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjti.R;

public final class ZjtiActivityPaperallBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewBack;

    @NonNull
    public final FrameLayout viewContent;

    public ZjtiActivityPaperallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewBack,
                                        @NonNull FrameLayout viewContent) {
        this.rootView = rootView;
        this.viewBack = viewBack;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjtiActivityPaperallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjtiActivityPaperallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards; with attachToParent true
        // the parent must be non-null, or parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zjti_activity_paperall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjtiActivityPaperallBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        // Lookups run in order and the first null breaks out of the block, so the method returns a
        // binding only when both views are found.
        missingId: {
            id = R.id.viewBack;
            ImageView viewBack = rootView.findViewById(id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.viewContent;
            FrameLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ZjtiActivityPaperallBinding((ConstraintLayout) rootView, viewBack, viewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
