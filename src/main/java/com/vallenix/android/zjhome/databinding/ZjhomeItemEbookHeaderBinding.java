/*
 * Binds the e-book header item layout, which holds an image view and a nested header section that
 * gets its own binding object from the vip module. bind finds the nested section's root by ID,
 * hands that view to the nested binding's bind, and then looks up the image. The first lookup that
 * returns null stops the process, and bind throws naming that ID.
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

import com.vallenix.android.module.vip.databinding.VipMemberLectureHeaderBinding;
import com.vallenix.android.zjhome.R;

public final class ZjhomeItemEbookHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final VipMemberLectureHeaderBinding listHeader;

    @NonNull
    public final ImageView materialHeaderContainer;

    public ZjhomeItemEbookHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull VipMemberLectureHeaderBinding listHeader, @NonNull ImageView materialHeaderContainer) {
        this.rootView = rootView;
        this.listHeader = listHeader;
        // This view comes from the lookup of the viewMaterialHeaderContainer ID, so the field name
        // and the layout ID differ.
        this.materialHeaderContainer = materialHeaderContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjhomeItemEbookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjhomeItemEbookHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; any
        // attaching happens in the addView call below.
        View root = inflater.inflate(R.layout.zjhome_item_ebook_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjhomeItemEbookHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_header;
            View listHeader = rootView.findViewById(id);
            if (listHeader == null) {
                break missingId;
            }
            // Only the root of the included section is found here; resolving its inner views is
            // left to VipMemberLectureHeaderBinding.bind, which runs before the image lookup.
            VipMemberLectureHeaderBinding binding_listHeader = VipMemberLectureHeaderBinding.bind(listHeader);

            id = R.id.viewMaterialHeaderContainer;
            ImageView materialHeaderContainer = rootView.findViewById(id);
            if (materialHeaderContainer == null) {
                break missingId;
            }

            // The outer root is cast to ConstraintLayout, so this binding only fits layouts whose
            // root is of that type.
            return new ZjhomeItemEbookHeaderBinding((ConstraintLayout) rootView, binding_listHeader,
                    materialHeaderContainer);
        }
        // At this point id holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
