/*
 * Wraps a header layout whose ConstraintLayout root contains one required RecyclerView,
 * viewYearList. inflate creates the header and passes its root to bind, and
 * ZjtiActivityPaperlistBinding.bind also calls bind on its included viewHeader2 view.
 */
package com.vallenix.android.module.zhaojiao.zjti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjti.R;

public final class ZjtiItemPaperlistHead2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView viewYearList;

    public ZjtiItemPaperlistHead2Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView viewYearList) {
        this.rootView = rootView;
        this.viewYearList = viewYearList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjtiItemPaperlistHead2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjtiItemPaperlistHead2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating without attaching makes inflate return the header root itself, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.zjti_item_paperlist_head2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjtiItemPaperlistHead2Binding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            id = R.id.viewYearList;
            // A view with this id that is not a RecyclerView throws ClassCastException on
            // assignment instead of being reported as missing.
            RecyclerView viewYearList = rootView.findViewById(id);
            if (viewYearList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails this cast.
            return new ZjtiItemPaperlistHead2Binding((ConstraintLayout) rootView, viewYearList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
