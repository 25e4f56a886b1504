/*
 * Binds the collect fragment layout. inflate builds the tree from
 * R.layout.zjkpxx_collect_fragment, and bind checks for its one required child, a RecyclerView,
 * before wrapping it and the ConstraintLayout root in a binding.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;

public final class ZjkpxxCollectFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView viewCollectContent;

    public ZjkpxxCollectFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView viewCollectContent) {
        this.rootView = rootView;
        this.viewCollectContent = viewCollectContent;
    }

    /**
     * The single lookup decides the result. A present RecyclerView yields a binding; an absent one
     * yields the NullPointerException naming viewCollectContent.
     */
    @NonNull
    public static ZjkpxxCollectFragmentBinding bind(@NonNull View view) {
        int id = R.id.viewCollectContent;
        RecyclerView viewCollectContent = (RecyclerView) view.findViewById(id);
        if (viewCollectContent != null) {
            // The bound view itself is cast to ConstraintLayout, only after the child is found. A
            // root of another class throws ClassCastException here.
            return new ZjkpxxCollectFragmentBinding((ConstraintLayout) view, viewCollectContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZjkpxxCollectFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZjkpxxCollectFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false. When attachToParent is true, the view is added with
        // addView before binding, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zjkpxx_collect_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
