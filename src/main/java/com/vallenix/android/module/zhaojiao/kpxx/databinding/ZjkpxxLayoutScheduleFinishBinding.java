/*
 * Gives typed access to the five views of the zjkpxx_layout_schedule_finish layout: a
 * ConstraintLayout root, a nested ConstraintLayout and three TextViews. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by ID and returns an
 * instance with final, non-null fields, or throws naming the first ID it could not find. getRoot
 * returns the same root that bind received.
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

import unnamed.RootViewProvider;

public final class ZjkpxxLayoutScheduleFinishBinding implements RootViewProvider {

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout scheduleFinishContainer;

    @NonNull
    public final TextView titleText;

    public ZjkpxxLayoutScheduleFinishBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView backButton, @NonNull TextView continueButton,
            @NonNull ConstraintLayout scheduleFinishContainer, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.scheduleFinishContainer = scheduleFinishContainer;
        this.titleText = titleText;
    }

    @NonNull
    public static ZjkpxxLayoutScheduleFinishBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one exit, where id still holds the ID
        // that was just tried. Example: if viewContinue is absent, id equals R.id.viewContinue at
        // the break, and the message ends with that entry, in the form package:id/viewContinue.
        missingId:
        {
            id = R.id.viewBack;
            TextView viewBack = rootView.findViewById(id);
            if (viewBack != null) {
                id = R.id.viewContinue;
                TextView viewContinue = rootView.findViewById(id);
                if (viewContinue != null) {
                    id = R.id.viewScheduleFinishContainer;
                    ConstraintLayout viewScheduleFinishContainer = rootView.findViewById(id);
                    if (viewScheduleFinishContainer != null) {
                        id = R.id.viewTitle;
                        TextView viewTitle = rootView.findViewById(id);
                        if (viewTitle != null) {
                            // The root is cast only after all four children are found, so a root
                            // that is not a ConstraintLayout fails here with ClassCastException.
                            return new ZjkpxxLayoutScheduleFinishBinding((ConstraintLayout) rootView, viewBack, viewContinue, viewScheduleFinishContainer, viewTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // this local reuses the label's name, which Java keeps in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjkpxxLayoutScheduleFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ZjkpxxLayoutScheduleFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false makes
        // inflate return the inflated root rather than parent, which is the view bind needs to
        // cast.
        View root = inflater.inflate(R.layout.zjkpxx_layout_schedule_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
