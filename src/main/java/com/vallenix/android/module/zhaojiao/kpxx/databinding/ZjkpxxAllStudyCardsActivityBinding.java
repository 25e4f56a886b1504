/*
 * Holds the views of the all-study-cards layout. inflate loads the layout, optionally adds it to a
 * parent and passes the root to bind. bind looks up the back image, card list and drag label by id
 * and stores them with the root. All three are required, so a layout missing any of them fails
 * inside bind instead of on first use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;

public final class ZjkpxxAllStudyCardsActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewBackLeft;

    @NonNull
    public final RecyclerView viewCards;

    @NonNull
    public final TextView viewDragLabel;

    public ZjkpxxAllStudyCardsActivityBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView viewBackLeft,
                                               @NonNull RecyclerView viewCards,
                                               @NonNull TextView viewDragLabel) {
        this.rootView = rootView;
        this.viewBackLeft = viewBackLeft;
        this.viewCards = viewCards;
        this.viewDragLabel = viewDragLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxAllStudyCardsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxAllStudyCardsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToParent false lets that parent generate the root's
        // layout params. The call still returns the inflated root, not the parent.
        View root = inflater.inflate(R.layout.zjkpxx_all_study_cards_activity, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxAllStudyCardsActivityBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the missing
        // view's id. Below, that id becomes the resource name in the exception message.
        missingId: {
            id = R.id.view_back_left;
            ImageView viewBackLeft = rootView.findViewById(id);
            if (viewBackLeft == null) {
                break missingId;
            }

            id = R.id.view_cards;
            RecyclerView viewCards = rootView.findViewById(id);
            if (viewCards == null) {
                break missingId;
            }

            id = R.id.view_drag_label;
            TextView viewDragLabel = rootView.findViewById(id);
            if (viewDragLabel == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a root of another type throws
            // ClassCastException.
            return new ZjkpxxAllStudyCardsActivityBinding((ConstraintLayout) rootView, viewBackLeft,
                    viewCards, viewDragLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
