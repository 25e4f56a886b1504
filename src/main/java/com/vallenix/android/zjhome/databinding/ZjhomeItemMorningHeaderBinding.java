/*
 * Binds the morning header item layout, a FrameLayout root holding an image and an included header
 * section that is bound through the vip module's article list header binding. bind first finds the
 * included section and wraps it, then finds the image, and it throws naming the first ID that has
 * no view.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.vip.databinding.VipArticleListHeaderBinding;
import com.vallenix.android.zjhome.R;

public final class ZjhomeItemMorningHeaderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * This field holds a binding object, not a view; the included section's root view is reached
     * through the nested binding.
     */
    @NonNull
    public final VipArticleListHeaderBinding listHead;

    @NonNull
    public final ImageView morningHeader;

    public ZjhomeItemMorningHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull VipArticleListHeaderBinding listHead, @NonNull ImageView morningHeader) {
        this.rootView = rootView;
        this.listHead = listHead;
        this.morningHeader = morningHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjhomeItemMorningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeItemMorningHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only to derive layout params; attaching happens in the
        // addView call below when requested.
        View root = inflater.inflate(R.layout.zjhome_item_morning_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjhomeItemMorningHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewListHead;
            View listHead = rootView.findViewById(id);
            if (listHead == null) {
                break missingId;
            }
            // The nested binding is built from the included root before the image lookup runs, so
            // the included section is resolved first.
            VipArticleListHeaderBinding binding_listHead = VipArticleListHeaderBinding.bind(listHead);

            id = R.id.viewMorningHeader;
            ImageView morningHeader = rootView.findViewById(id);
            if (morningHeader == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, matching the rootView field type.
            return new ZjhomeItemMorningHeaderBinding((FrameLayout) rootView, binding_listHead, morningHeader);
        }
        // id still holds the ID of the failed lookup, which the message reports by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
