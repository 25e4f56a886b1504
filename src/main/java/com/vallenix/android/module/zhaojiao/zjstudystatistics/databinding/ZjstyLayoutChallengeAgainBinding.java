/*
 * Wraps the zjsty_layout_challenge_again layout. inflate builds the tree from that layout and
 * hands its root to bind. bind finds the cancel, confirm and content children and the title by ID,
 * and throws a NullPointerException naming the first one missing. The root must be a
 * RelativeLayout, and it is stored twice, as rootView and as container, which are the same object.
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

import unnamed.RootViewProvider;

public final class ZjstyLayoutChallengeAgainBinding implements RootViewProvider {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    /**
     * A ConstraintLayout bound from viewContent, unlike the rule dialog's binding, where the same
     * ID must be a TextView.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * Never looked up by ID: bind sets it to the root itself, so it is never reported missing and
     * always refers to the same object as rootView.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleAlert;

    public ZjstyLayoutChallengeAgainBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull TextView confirm, @NonNull ConstraintLayout content,
            @NonNull RelativeLayout container, @NonNull TextView titleAlert) {
        this.rootView = rootView;
        this.cancel = cancel;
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
    public static ZjstyLayoutChallengeAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyLayoutChallengeAgainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attaching can happen below; parent still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.zjsty_layout_challenge_again, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjstyLayoutChallengeAgainBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.viewCancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.viewConfirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.viewContent;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // This cast runs before the title lookup, so a root that is not a RelativeLayout
            // raises ClassCastException even when viewTitleAlart is also absent.
            RelativeLayout container = (RelativeLayout) rootView;

            // Bound from the ID viewTitleAlart; use that spelling when searching the layout.
            id = R.id.viewTitleAlart;
            TextView titleAlert = rootView.findViewById(id);
            if (titleAlert == null) {
                break missingId;
            }

            return new ZjstyLayoutChallengeAgainBinding((RelativeLayout) rootView, cancel, confirm,
                    content, container, titleAlert);
        }
        // A missing view surfaces as a NullPointerException carrying the full resource name of the
        // first failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
