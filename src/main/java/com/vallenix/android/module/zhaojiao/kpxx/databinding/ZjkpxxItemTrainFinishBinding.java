/*
 * Binds the training finish item layout. inflate builds the tree from
 * R.layout.zjkpxx_item_train_finish, and bind finds five children in order: viewAnswerTime,
 * viewAnswerTimeLabel, viewBack, viewContainer and viewTop. It then wraps them with the
 * ConstraintLayout root. viewAnswerTime and viewBack are also exposed as viewDuration and
 * viewConfirm, each pair holding one object. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;

public final class ZjkpxxItemTrainFinishBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView viewAnswerTime;
    /** The same view as {@link #viewAnswerTime}, under the name the screen reads. */
    public final TextView viewDuration;
    @NonNull
    public final TextView viewAnswerTimeLabel;
    @NonNull
    public final TextView viewBack;
    /** The same view as {@link #viewBack}, under the name the screen reads. */
    public final TextView viewConfirm;
    @NonNull
    public final ConstraintLayout viewContainer;
    /**
     * Here viewTop is an ImageView, cast in bind, so the view with this id must be an ImageView or
     * a subclass.
     */
    @NonNull
    public final ImageView viewTop;

    /**
     * Sets each second name to the same reference as its primary, so viewDuration ==
     * viewAnswerTime and viewConfirm == viewBack. Nothing is checked here.
     */
    public ZjkpxxItemTrainFinishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewAnswerTime, @NonNull TextView viewAnswerTimeLabel, @NonNull TextView viewBack, @NonNull ConstraintLayout viewContainer, @NonNull ImageView viewTop) {
        this.rootView = rootView;
        this.viewAnswerTime = viewAnswerTime;
        this.viewDuration = viewAnswerTime;
        this.viewAnswerTimeLabel = viewAnswerTimeLabel;
        this.viewBack = viewBack;
        this.viewConfirm = viewBack;
        this.viewContainer = viewContainer;
        this.viewTop = viewTop;
    }

    /**
     * Each lookup is checked before the next, so the first missing child is the one reported.
     * Example: if viewContainer is missing, the three lookups before it succeed, id stays at
     * R.id.viewContainer, and viewTop is never checked.
     */
    @NonNull
    public static ZjkpxxItemTrainFinishBinding bind(@NonNull View view) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id = R.id.viewAnswerTime;
        TextView viewAnswerTime = (TextView) view.findViewById(id);
        if (viewAnswerTime != null) {
            id = R.id.viewAnswerTimeLabel;
            TextView viewAnswerTimeLabel = (TextView) view.findViewById(id);
            if (viewAnswerTimeLabel != null) {
                id = R.id.viewBack;
                TextView viewBack = (TextView) view.findViewById(id);
                if (viewBack != null) {
                    id = R.id.viewContainer;
                    ConstraintLayout viewContainer = (ConstraintLayout) view.findViewById(id);
                    if (viewContainer != null) {
                        id = R.id.viewTop;
                        ImageView viewTop = (ImageView) view.findViewById(id);
                        if (viewTop != null) {
                            // The bound view is cast to ConstraintLayout as the root only after
                            // all five lookups succeed.
                            return new ZjkpxxItemTrainFinishBinding((ConstraintLayout) view, viewAnswerTime, viewAnswerTimeLabel, viewBack, viewContainer, viewTop);
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; id names that view in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZjkpxxItemTrainFinishBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, using viewGroup for LayoutParams. If attachToParent is true, the view is
     * added before bind runs, so viewGroup must be non-null.
     */
    @NonNull
    public static ZjkpxxItemTrainFinishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zjkpxx_item_train_finish, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
