/*
 * Holds typed references to the root and the five child views of the zjkpxx_card_input_pop layout.
 * The inflate overloads build the tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and then constructs the binding. The first id that cannot be found is reported
 * in a NullPointerException instead.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;

public final class ZjkpxxCardInputPopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView viewCancel;

    @NonNull
    public final TextView viewCommit;

    @NonNull
    public final EditText viewContent;

    @NonNull
    public final ConstraintLayout viewInputPopContainer;

    @NonNull
    public final TextView vieInutPopTitle;

    /**
     * Parameter order differs from field order: vieInutPopTitle comes second here though it is
     * declared last. bind passes the views in this parameter order, so any new call must follow
     * the parameters, not the fields.
     */
    public ZjkpxxCardInputPopBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView vieInutPopTitle, @NonNull TextView viewCancel,
            @NonNull TextView viewCommit, @NonNull EditText viewContent,
            @NonNull ConstraintLayout viewInputPopContainer) {
        this.rootView = rootView;
        this.viewCancel = viewCancel;
        this.viewCommit = viewCommit;
        this.viewContent = viewContent;
        this.viewInputPopContainer = viewInputPopContainer;
        this.vieInutPopTitle = vieInutPopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxCardInputPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxCardInputPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root that bind
        // expects; when attaching, the parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.zjkpxx_card_input_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxCardInputPopBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.vieInutPopTitle;
            TextView vieInutPopTitle = rootView.findViewById(id);
            if (vieInutPopTitle == null) {
                break missingId;
            }

            id = R.id.viewCancel;
            TextView viewCancel = rootView.findViewById(id);
            if (viewCancel == null) {
                break missingId;
            }

            id = R.id.viewCommit;
            TextView viewCommit = rootView.findViewById(id);
            if (viewCommit == null) {
                break missingId;
            }

            id = R.id.viewContent;
            // The found view is cast to EditText at this assignment, so a view of another class
            // under this id throws ClassCastException before the null check runs.
            EditText viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewInputPopContainer;
            ConstraintLayout viewInputPopContainer = rootView.findViewById(id);
            if (viewInputPopContainer == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after every child is found, so a missing
            // child is reported before a wrong root type.
            return new ZjkpxxCardInputPopBinding((ConstraintLayout) rootView, vieInutPopTitle, viewCancel,
                    viewCommit, viewContent, viewInputPopContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
