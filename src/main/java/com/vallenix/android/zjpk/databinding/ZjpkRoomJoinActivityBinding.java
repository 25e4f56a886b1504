/*
 * Binds the zjpk_room_join_activity layout to two typed fields, input as an EditText and join as a
 * TextView, beside the ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind, which looks up both ids and calls the constructor only when each is found; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.R;

import unnamed.RootViewProvider;

public final class ZjpkRoomJoinActivityBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView join;

    public ZjpkRoomJoinActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText input,
            @NonNull TextView join) {
        this.rootLayout = rootLayout;
        this.input = input;
        this.join = join;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZjpkRoomJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkRoomJoinActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the returned view is the inflated layout; attaching
        // happens below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zjpk_room_join_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjpkRoomJoinActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.viewInput;
            EditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.viewJoin;
            TextView join = rootView.findViewById(id);
            if (join == null) {
                break missingId;
            }

            return new ZjpkRoomJoinActivityBinding((ConstraintLayout) rootView, input, join);
        }
        // If viewInput is absent, id is still R.id.viewInput when control breaks out, so that name
        // is reported even if viewJoin is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
