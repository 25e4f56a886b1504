/*
 * Typed view references for the zjti_activity_papertype_list layout: a ConstraintLayout root with
 * a back button, a title, a top bar, a RecyclerView and an included no-data block wrapped in its
 * own binding. inflate builds the tree and passes it to bind, which resolves the five ids in order
 * and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjti.R;

public final class ZjtiActivityPapertypeListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewBack;

    @NonNull
    public final RecyclerView viewContent;

    /**
     * Filled from the view with id viewNoDataContainer; the field name differs from the id, and a
     * missing view is reported under the id's name.
     */
    @NonNull
    public final ZjtiItemNodataBinding noDataContainer;

    @NonNull
    public final TextView viewTitle;

    @NonNull
    public final ConstraintLayout viewTop;

    public ZjtiActivityPapertypeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewBack,
                                             @NonNull RecyclerView viewContent, @NonNull ZjtiItemNodataBinding noDataContainer,
                                             @NonNull TextView viewTitle, @NonNull ConstraintLayout viewTop) {
        this.rootView = rootView;
        this.viewBack = viewBack;
        this.viewContent = viewContent;
        this.noDataContainer = noDataContainer;
        this.viewTitle = viewTitle;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjtiActivityPapertypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjtiActivityPapertypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Never attached during inflation, so bind receives the layout root itself; a true
        // attachToParent with a null parent throws at parent.addView.
        View root = inflater.inflate(R.layout.zjti_activity_papertype_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjtiActivityPapertypeListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        // Lookups stop at the first null, so a layout missing both viewTitle and viewTop reports
        // only viewTitle.
        missingId: {
            id = R.id.viewBack;
            ImageView viewBack = rootView.findViewById(id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.viewContent;
            RecyclerView viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewNoDataContainer;
            View viewNoDataContainer = rootView.findViewById(id);
            if (viewNoDataContainer == null) {
                break missingId;
            }
            // The included view must itself hold viewNoData and viewNoDataLabel and have a
            // ConstraintLayout root; otherwise ZjtiItemNodataBinding.bind throws before viewTitle
            // and viewTop are checked.
            ZjtiItemNodataBinding binding_viewNoDataContainer = ZjtiItemNodataBinding.bind(viewNoDataContainer);

            id = R.id.viewTitle;
            TextView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            id = R.id.viewTop;
            ConstraintLayout viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // viewTop is a ConstraintLayout here, and the root must be one too or the cast fails
            // with ClassCastException.
            return new ZjtiActivityPapertypeListBinding((ConstraintLayout) rootView, viewBack, viewContent,
                    binding_viewNoDataContainer, viewTitle, viewTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
