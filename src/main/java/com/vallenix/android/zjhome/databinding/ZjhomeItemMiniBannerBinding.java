/*
 * Binds a small banner item whose FrameLayout root holds one ImageView. The inflate methods create
 * the layout and pass it to bind, which finds the image by ID or throws with that ID's resource
 * name.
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

import com.vallenix.android.zjhome.R;

public final class ZjhomeItemMiniBannerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView miniBanner;

    public ZjhomeItemMiniBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView miniBanner) {
        this.rootView = rootView;
        this.miniBanner = miniBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjhomeItemMiniBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeItemMiniBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params here; attaching is done by the explicit addView
        // call.
        View root = inflater.inflate(R.layout.zjhome_item_mini_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjhomeItemMiniBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mini_banner;
            // This is the only required child, so a layout without the mini_banner ID always ends
            // in the exception below.
            ImageView miniBanner = rootView.findViewById(id);
            if (miniBanner == null) {
                break missingId;
            }

            // The root must be a FrameLayout; other root types fail with a ClassCastException at
            // this cast.
            return new ZjhomeItemMiniBannerBinding((FrameLayout) rootView, miniBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
