/*
 * Binds the layout R.layout.zjsty_time_set_item to final fields for its RelativeLayout root and
 * three children found by id. inflate builds the tree and passes it to bind. bind checks each
 * child in order and throws on the first one missing.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

import unnamed.BindingRoot;

public final class ZjstyTimeSetItemBinding implements BindingRoot {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView viewContent;

    @NonNull
    public final View viewLeft;

    @NonNull
    public final View viewRight;

    /**
     * Stores the views unchecked. bind is the path that guarantees they were all found.
     */
    public ZjstyTimeSetItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView viewContent, @NonNull View viewLeft, @NonNull View viewRight) {
        this.rootView = rootView;
        this.viewContent = viewContent;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstyTimeSetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyTimeSetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes LayoutInflater return the inflated root, not parent. The parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.zjsty_time_set_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstyTimeSetItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first missing view.
        // For example, if viewLeft is absent, viewRight is never searched.
        missingId: {
            id = R.id.viewContent;
            TextView viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewLeft;
            View viewLeft = rootView.findViewById(id);
            if (viewLeft == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = rootView.findViewById(id);
            if (viewRight == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even with all three
            // children present.
            return new ZjstyTimeSetItemBinding((RelativeLayout) rootView, viewContent, viewLeft,
                    viewRight);
        }
        // Reached only by a break. The id becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
