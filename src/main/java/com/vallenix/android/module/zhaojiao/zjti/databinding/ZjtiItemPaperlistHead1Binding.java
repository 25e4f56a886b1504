/*
 * Wraps a header whose ConstraintLayout root holds one required tab view. inflate builds the
 * header from its layout and hands the root to bind, which finds the tab or throws a
 * NullPointerException naming the missing id.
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
import com.vallenix.android.ui.tablayout.TabLayout;

/**
 * Binding for zjti_item_paperlist_head1, also bound as viewHeader1 inside zjti_activity_paperlist.
 * viewTab is the TabLayout from com.vallenix.android.ui.tablayout.
 */
public final class ZjtiItemPaperlistHead1Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout viewTab;

    public ZjtiItemPaperlistHead1Binding(@NonNull ConstraintLayout rootView, @NonNull TabLayout viewTab) {
        this.rootView = rootView;
        this.viewTab = viewTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjtiItemPaperlistHead1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjtiItemPaperlistHead1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // inflate is called with attach false, so the returned view is the header root;
        // attachToParent true with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.zjti_item_paperlist_head1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjtiItemPaperlistHead1Binding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            id = R.id.viewTab;
            // findViewById casts to the assigned type, so a view with this id that is not this
            // TabLayout class throws ClassCastException rather than taking the null branch.
            TabLayout viewTab = rootView.findViewById(id);
            if (viewTab == null) {
                break missingId;
            }

            // When reached from the paper list binding, the included header's root must be a
            // ConstraintLayout for this cast to succeed.
            return new ZjtiItemPaperlistHead1Binding((ConstraintLayout) rootView, viewTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
