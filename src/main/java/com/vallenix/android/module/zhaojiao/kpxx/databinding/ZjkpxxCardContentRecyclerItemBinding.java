/*
 * Binds a layout whose root is itself a CustomTextView, so there are no child lookups; bind only
 * checks the root for null and casts it.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CustomTextView;

public final class ZjkpxxCardContentRecyclerItemBinding implements ViewBinding {
    @NonNull
    public final CustomTextView rootView;

    public ZjkpxxCardContentRecyclerItemBinding(@NonNull CustomTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CustomTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxCardContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxCardContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens in the next step and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.zjkpxx_card_content_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxCardContentRecyclerItemBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException whose message is rootView, before the cast
        // is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CustomTextView throws ClassCastException here. The binding keeps no
        // reference other than this root.
        return new ZjkpxxCardContentRecyclerItemBinding((CustomTextView) rootView);
    }
}
