/*
 * Binds the layout R.layout.zjsty_record_item to final fields: four children found by id, plus the
 * ConstraintLayout root. The root is exposed twice, as rootView and viewRoot, and bind passes one
 * cast value to both parameters, so they hold the same object. inflate creates the view tree and
 * hands it to bind. bind returns a filled instance or throws on the first missing child.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

import unnamed.BindingRoot;

public final class ZjstyRecordItemBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView viewLabelInfo;

    @NonNull
    public final ImageView viewLabelStudy;

    @NonNull
    public final View viewLine;

    @NonNull
    public final ImageView viewQr;

    @NonNull
    public final ConstraintLayout viewRoot;

    public ZjstyRecordItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView viewLabelInfo, @NonNull ImageView viewLabelStudy,
            @NonNull View viewLine, @NonNull ImageView viewQr,
            @NonNull ConstraintLayout viewRoot) {
        // When the instance comes from bind, rootView and viewRoot are the same reference, so a
        // change made through either field acts on one view.
        this.rootView = rootView;
        this.viewLabelInfo = viewLabelInfo;
        this.viewLabelStudy = viewLabelStudy;
        this.viewLine = viewLine;
        this.viewQr = viewQr;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated layout rather than the parent, so
        // bind gets the layout's root. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.zjsty_record_item, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstyRecordItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.viewLabelInfo;
            TextView viewLabelInfo = rootView.findViewById(id);
            if (viewLabelInfo == null) {
                break missingId;
            }

            // The resource id is viewLabel_study while the field is viewLabelStudy, so renaming
            // that id in the layout means changing this line.
            id = R.id.viewLabel_study;
            ImageView viewLabelStudy = rootView.findViewById(id);
            if (viewLabelStudy == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewQr;
            ImageView viewQr = rootView.findViewById(id);
            if (viewQr == null) {
                break missingId;
            }

            // viewRoot is not looked up, so it can never be the reported missing id. The cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            return new ZjstyRecordItemBinding(viewRoot, viewLabelInfo,
                    viewLabelStudy, viewLine, viewQr, viewRoot);
        }
        // Reached only by a break, with id naming the first absent view among the four looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
