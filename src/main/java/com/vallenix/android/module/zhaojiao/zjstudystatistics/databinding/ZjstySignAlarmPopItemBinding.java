/*
 * Binds the layout R.layout.zjsty_sign_alarm_pop_item, whose root is a RelativeLayout, to final
 * fields for that root and four views found under it. Inflating hands the tree to bind. bind walks
 * the lookups in order and either builds the instance or throws, naming the first absent id.
 * rootView and viewRoot end up as the same object.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

import unnamed.BindingRoot;

public final class ZjstySignAlarmPopItemBinding implements BindingRoot {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView viewCancel;

    @NonNull
    public final TextView viewConfirm;

    @NonNull
    public final ConstraintLayout viewContent;

    @NonNull
    public final RelativeLayout viewRoot;

    @NonNull
    public final TextView viewTitleAlart;

    public ZjstySignAlarmPopItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView viewCancel, @NonNull TextView viewConfirm,
            @NonNull ConstraintLayout viewContent, @NonNull RelativeLayout viewRoot,
            @NonNull TextView viewTitleAlart) {
        // Stored as passed. bind supplies the identical RelativeLayout for both rootView and
        // viewRoot.
        this.rootView = rootView;
        this.viewCancel = viewCancel;
        this.viewConfirm = viewConfirm;
        this.viewContent = viewContent;
        this.viewRoot = viewRoot;
        this.viewTitleAlart = viewTitleAlart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstySignAlarmPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstySignAlarmPopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value. The parent only provides layout
        // params, and attaching happens below.
        View root = inflater.inflate(R.layout.zjsty_sign_alarm_pop_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView is invoked on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstySignAlarmPopItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.viewCancel;
            TextView viewCancel = rootView.findViewById(id);
            if (viewCancel == null) {
                break missingId;
            }

            id = R.id.viewConfirm;
            TextView viewConfirm = rootView.findViewById(id);
            if (viewConfirm == null) {
                break missingId;
            }

            id = R.id.viewContent;
            ConstraintLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            // The cast sits between lookups. A missing viewCancel, viewConfirm or viewContent is
            // reported before it runs. A root that is not a RelativeLayout throws
            // ClassCastException here, before viewTitleAlart is ever checked.
            RelativeLayout viewRoot = (RelativeLayout) rootView;

            id = R.id.viewTitleAlart;
            TextView viewTitleAlart = rootView.findViewById(id);
            if (viewTitleAlart == null) {
                break missingId;
            }

            // Casts rootView a second time, giving the constructor the same object for both root
            // parameters.
            return new ZjstySignAlarmPopItemBinding((RelativeLayout) rootView, viewCancel,
                    viewConfirm, viewContent, viewRoot, viewTitleAlart);
        }
        // id holds the last value set before the break; for example, it is R.id.viewTitleAlart
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
