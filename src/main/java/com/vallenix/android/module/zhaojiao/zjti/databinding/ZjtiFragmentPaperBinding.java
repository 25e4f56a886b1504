/*
 * Typed reference for the zjti_fragment_paper layout, which exposes only its ConstraintLayout root
 * and no child views. inflate builds the layout and passes the root to bind, which does no
 * lookups.
 */
package com.vallenix.android.module.zhaojiao.zjti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjti.R;

public final class ZjtiFragmentPaperBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ZjtiFragmentPaperBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjtiFragmentPaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjtiFragmentPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached; passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.zjti_fragment_paper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjtiFragmentPaperBinding bind(@NonNull View rootView) {
        // With no child ids to check, the only failures are a null root, which throws with the
        // message rootView, and a root of another type at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ZjtiFragmentPaperBinding((ConstraintLayout) rootView);
    }
}
