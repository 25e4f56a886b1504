/*
 * Binds the layout R.layout.zjsty_sign_pop_item to final fields: its RelativeLayout root and five
 * views looked up by id. Either inflate overload creates the tree and forwards it to bind. bind
 * checks the children in a fixed order and stops at the first one not found, turning its id into a
 * NullPointerException message. The root is stored twice, as rootView and viewRoot, both set from
 * the same cast reference.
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

public final class ZjstySignPopItemBinding implements BindingRoot {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout viewContent;

    @NonNull
    public final TextView viewFbConfirm;

    @NonNull
    public final TextView viewReward;

    @NonNull
    public final TextView viewRewardLabel;

    @NonNull
    public final RelativeLayout viewRoot;

    @NonNull
    public final TextView viewShareSign;

    /**
     * Assigns fields without checks. Only bind guarantees the views exist and that both root
     * parameters are one object.
     */
    public ZjstySignPopItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout viewContent, @NonNull TextView viewFbConfirm,
            @NonNull TextView viewReward, @NonNull TextView viewRewardLabel,
            @NonNull RelativeLayout viewRoot, @NonNull TextView viewShareSign) {
        this.rootView = rootView;
        this.viewContent = viewContent;
        this.viewFbConfirm = viewFbConfirm;
        this.viewReward = viewReward;
        this.viewRewardLabel = viewRewardLabel;
        this.viewRoot = viewRoot;
        this.viewShareSign = viewShareSign;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstySignPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstySignPopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root and not parent. parent only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.zjsty_sign_pop_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstySignPopItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.viewContent;
            // findViewById is generic, so a view with this id but another class fails with
            // ClassCastException at the assignment rather than reaching the missing-id path.
            ConstraintLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewFbConfirm;
            TextView viewFbConfirm = rootView.findViewById(id);
            if (viewFbConfirm == null) {
                break missingId;
            }

            id = R.id.viewReward;
            TextView viewReward = rootView.findViewById(id);
            if (viewReward == null) {
                break missingId;
            }

            id = R.id.viewRewardLabel;
            TextView viewRewardLabel = rootView.findViewById(id);
            if (viewRewardLabel == null) {
                break missingId;
            }

            // Not a lookup, so viewRoot is never reported as missing. A non-RelativeLayout root
            // throws ClassCastException here, before viewShareSign is checked.
            RelativeLayout viewRoot = (RelativeLayout) rootView;

            id = R.id.viewShareSign;
            TextView viewShareSign = rootView.findViewById(id);
            if (viewShareSign == null) {
                break missingId;
            }

            // Both root arguments come from the same rootView, so rootView == viewRoot on the
            // result.
            return new ZjstySignPopItemBinding((RelativeLayout) rootView, viewContent,
                    viewFbConfirm, viewReward, viewRewardLabel, viewRoot, viewShareSign);
        }
        // Only reached by a break. With, say, viewReward and viewShareSign both absent, the
        // message names viewReward, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
