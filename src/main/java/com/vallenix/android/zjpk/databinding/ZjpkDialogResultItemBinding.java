/*
 * Wraps the FrameLayout root of the zjpk_dialog_result_item layout with its close image and three
 * text views, so callers reach them through typed final fields. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up the four child IDs and throws if any of them
 * is absent.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjpk.R;

public final class ZjpkDialogResultItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView viewClose;
    @NonNull
    public final TextView viewRewardAccept;
    @NonNull
    public final TextView viewRewardContent;
    @NonNull
    public final TextView viewTitle;

    public ZjpkDialogResultItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView viewClose, @NonNull TextView viewRewardAccept, @NonNull TextView viewRewardContent, @NonNull TextView viewTitle) {
        this.rootView = rootView;
        this.viewClose = viewClose;
        this.viewRewardAccept = viewRewardAccept;
        this.viewRewardContent = viewRewardContent;
        this.viewTitle = viewTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjpkDialogResultItemBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below, while
        // id keeps the last ID tried so the message can name it.
        missingId: {
            id = R.id.viewClose;
            ImageView viewClose = view.findViewById(id);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.viewRewardAccept;
            TextView viewRewardAccept = view.findViewById(id);
            if (viewRewardAccept == null) {
                break missingId;
            }

            id = R.id.viewRewardContent;
            TextView viewRewardContent = view.findViewById(id);
            if (viewRewardContent == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView viewTitle = view.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so bind accepts only a view that is a
            // FrameLayout; any other type throws ClassCastException here.
            return new ZjpkDialogResultItemBinding((FrameLayout) view, viewClose, viewRewardAccept,
                    viewRewardContent, viewTitle);
        }
        // getResourceName returns the package:type/entry form, so a missing close image gives a
        // message ending in id/viewClose.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjpkDialogResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkDialogResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent supply LayoutParams for
        // the root's layout attributes while inflate still returns the root itself, which bind
        // needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.zjpk_dialog_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
