/*
 * Wraps the inflated zjkpxx_schedule_set_pager_item layout, whose root is a ConstraintLayout,
 * together with typed references to its four text views. Both inflate overloads end in bind, which
 * is also the entry point when the layout was inflated by other code. bind finds every child by id
 * once and stores them in final fields, so a holder never changes after construction.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.RootBinding;

public final class ZjkpxxScheduleSetPagerItemBinding implements RootBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cardLabel;

    @NonNull
    public final TextView cardNum;

    @NonNull
    public final TextView dayLabel;

    @NonNull
    public final TextView dayNum;

    public ZjkpxxScheduleSetPagerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cardLabel, @NonNull TextView cardNum, @NonNull TextView dayLabel,
            @NonNull TextView dayNum) {
        this.rootView = rootView;
        this.cardLabel = cardLabel;
        this.cardNum = cardNum;
        this.dayLabel = dayLabel;
        this.dayNum = dayNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxScheduleSetPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxScheduleSetPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the layout root rather than the parent, so
        // bind searches the right view. The parent only supplies layout params, and attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.zjkpxx_schedule_set_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxScheduleSetPagerItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first missing view,
        // and the later views are not searched.
        missingId: {
            id = R.id.viewCardLabel;
            TextView cardLabel = rootView.findViewById(id);
            if (cardLabel == null) {
                break missingId;
            }

            id = R.id.viewCardNum;
            TextView cardNum = rootView.findViewById(id);
            if (cardNum == null) {
                break missingId;
            }

            id = R.id.viewDayLabel;
            TextView dayLabel = rootView.findViewById(id);
            if (dayLabel == null) {
                break missingId;
            }

            id = R.id.viewDayNum;
            TextView dayNum = rootView.findViewById(id);
            if (dayNum == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ZjkpxxScheduleSetPagerItemBinding((ConstraintLayout) rootView, cardLabel,
                    cardNum, dayLabel, dayNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
