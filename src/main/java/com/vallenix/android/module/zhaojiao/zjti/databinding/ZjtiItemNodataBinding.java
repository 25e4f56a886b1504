/*
 * Typed view references for the zjti_item_nodata layout: a ConstraintLayout root with an ImageView
 * and a TextView label. Besides its own inflate path, its bind is called by
 * ZjtiActivityPapertypeListBinding.bind on the included no-data container, so the same checks
 * apply there.
 */
package com.vallenix.android.module.zhaojiao.zjti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjti.R;

public final class ZjtiItemNodataBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewNoData;

    @NonNull
    public final TextView viewNoDataLabel;

    public ZjtiItemNodataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewNoData,
                                  @NonNull TextView viewNoDataLabel) {
        this.rootView = rootView;
        this.viewNoData = viewNoData;
        this.viewNoDataLabel = viewNoDataLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjtiItemNodataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjtiItemNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The root is inflated unattached so bind sees it directly; attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.zjti_item_nodata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjtiItemNodataBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        // The image is checked before the label, so a view lacking both is reported as missing
        // viewNoData.
        missingId: {
            id = R.id.viewNoData;
            ImageView viewNoData = rootView.findViewById(id);
            if (viewNoData == null) {
                break missingId;
            }

            id = R.id.viewNoDataLabel;
            TextView viewNoDataLabel = rootView.findViewById(id);
            if (viewNoDataLabel == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new ZjtiItemNodataBinding((ConstraintLayout) rootView, viewNoData, viewNoDataLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
