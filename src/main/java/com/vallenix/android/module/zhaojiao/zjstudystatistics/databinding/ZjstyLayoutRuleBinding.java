/*
 * Wraps the zjsty_layout_rule layout. inflate builds the tree and passes its root to bind, which
 * finds the confirm and content text views and the title by ID. bind throws a NullPointerException
 * that names the first of these that is missing. The root must be a RelativeLayout and is kept
 * both as rootView and as container.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

import unnamed.RootViewProvider;

public final class ZjstyLayoutRuleBinding implements RootViewProvider {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView confirm;

    /**
     * A TextView at viewContent here, while the challenge-again binding expects a ConstraintLayout
     * under the same ID.
     */
    @NonNull
    public final TextView content;

    /**
     * Set by bind to the root itself rather than looked up, so it always refers to the same object
     * as rootView.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleAlert;

    public ZjstyLayoutRuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirm,
            @NonNull TextView content, @NonNull RelativeLayout container,
            @NonNull TextView titleAlert) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.content = content;
        this.container = container;
        this.titleAlert = titleAlert;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjstyLayoutRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must place getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyLayoutRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here; the view is added to it below, and only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.zjsty_layout_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstyLayoutRuleBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.viewConfirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.viewContent;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The cast precedes the title lookup, so a root of another class fails with
            // ClassCastException before viewTitleAlart is checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.viewTitleAlart;
            TextView titleAlert = rootView.findViewById(id);
            if (titleAlert == null) {
                break missingId;
            }

            return new ZjstyLayoutRuleBinding((RelativeLayout) rootView, confirm, content,
                    container, titleAlert);
        }
        // id still holds the ID whose lookup failed, and it is turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
