/*
 * Holds typed references to the four child views of the zjkpxx_card_detail_recycler_item layout.
 * It follows the same path as the activity binding: inflate builds the view, bind finds each child
 * by id and throws on the first one missing, and the constructor stores the results in final
 * fields.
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

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.RootBinding;

public final class ZjkpxxCardDetailRecyclerItemBinding implements RootBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView finishImage;

    @NonNull
    public final TextView lastStudyText;

    @NonNull
    public final TextView orderText;

    /**
     * Arguments are positional, and contentText, lastStudyText and orderText are all TextView, so
     * swapping them compiles silently but binds the wrong views.
     */
    public ZjkpxxCardDetailRecyclerItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView contentText, @NonNull ImageView finishImage,
                                               @NonNull TextView lastStudyText, @NonNull TextView orderText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.finishImage = finishImage;
        this.lastStudyText = lastStudyText;
        this.orderText = orderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxCardDetailRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself only when asked. parent must be
     * non-null if attachToParent is true, because it is dereferenced then.
     */
    @NonNull
    public static ZjkpxxCardDetailRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.zjkpxx_card_detail_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxCardDetailRecyclerItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out of this labeled block with id still naming the missing view.
        missingId:
        {
            // In this layout R.id.viewContent is read as a TextView, while the activity layout
            // reads the same id as a ConstraintLayout. Each lookup searches only its own root's
            // subtree, so the two uses do not clash.
            id = R.id.viewContent;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.viewFinishImg;
            ImageView finishImage = rootView.findViewById(id);
            if (finishImage == null) {
                break missingId;
            }

            id = R.id.viewLastStudy;
            TextView lastStudyText = rootView.findViewById(id);
            if (lastStudyText == null) {
                break missingId;
            }

            id = R.id.viewOrder;
            TextView orderText = rootView.findViewById(id);
            if (orderText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the item layout's top element is not a
            // ConstraintLayout. It runs only after all four children have been found.
            return new ZjkpxxCardDetailRecyclerItemBinding((ConstraintLayout) rootView, contentText,
                    finishImage, lastStudyText, orderText);
        }
        // Reached only through a break. The message carries the full resource name of the first id
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
