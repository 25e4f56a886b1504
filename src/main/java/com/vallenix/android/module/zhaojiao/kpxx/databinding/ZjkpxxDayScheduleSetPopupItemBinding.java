/*
 * Binds the day schedule setting popup item. inflate builds the tree from
 * R.layout.zjkpxx_day_schedule_set_popup_item, and bind finds five children by id: viewBottom,
 * viewSchedule, viewScheduleLabel, viewStore and viewTop, in that order. It casts each one and
 * wraps them with the ConstraintLayout root. The first absent child ends binding with a
 * NullPointerException naming its id.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CustomWheelView;

public final class ZjkpxxDayScheduleSetPopupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout viewBottom;
    /**
     * Cast to the project's CustomWheelView in bind, so the view with this id must be that class
     * or a subclass.
     */
    @NonNull
    public final CustomWheelView viewSchedule;
    @NonNull
    public final TextView viewScheduleLabel;
    @NonNull
    public final TextView viewStore;
    /**
     * A plain View, bound without a cast, so any widget class may carry this id.
     */
    @NonNull
    public final View viewTop;

    public ZjkpxxDayScheduleSetPopupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout viewBottom, @NonNull CustomWheelView viewSchedule, @NonNull TextView viewScheduleLabel, @NonNull TextView viewStore, @NonNull View viewTop) {
        this.rootView = rootView;
        this.viewBottom = viewBottom;
        this.viewSchedule = viewSchedule;
        this.viewScheduleLabel = viewScheduleLabel;
        this.viewStore = viewStore;
        this.viewTop = viewTop;
    }

    @NonNull
    public static ZjkpxxDayScheduleSetPopupItemBinding bind(@NonNull View view) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id = R.id.viewBottom;
        ConstraintLayout viewBottom = (ConstraintLayout) view.findViewById(id);
        if (viewBottom != null) {
            id = R.id.viewSchedule;
            CustomWheelView viewSchedule = (CustomWheelView) view.findViewById(id);
            if (viewSchedule != null) {
                id = R.id.viewScheduleLabel;
                TextView viewScheduleLabel = (TextView) view.findViewById(id);
                if (viewScheduleLabel != null) {
                    id = R.id.viewStore;
                    TextView viewStore = (TextView) view.findViewById(id);
                    if (viewStore != null) {
                        id = R.id.viewTop;
                        View viewTop = view.findViewById(id);
                        if (viewTop != null) {
                            // The root is the bound view cast to ConstraintLayout. The cast is
                            // reached only after all five lookups succeed.
                            return new ZjkpxxDayScheduleSetPopupItemBinding((ConstraintLayout) view, viewBottom, viewSchedule, viewScheduleLabel, viewStore, viewTop);
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id. For example, with viewStore missing, viewBottom
        // through viewScheduleLabel are found and the message names viewStore.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZjkpxxDayScheduleSetPopupItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflated detached, with viewGroup supplying only LayoutParams. The addView step runs before
     * bind and needs a non-null viewGroup when attachToParent is true.
     */
    @NonNull
    public static ZjkpxxDayScheduleSetPopupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zjkpxx_day_schedule_set_popup_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
