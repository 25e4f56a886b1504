/*
 * Holds typed references to the seven child views of the zjpk_reward_view_item layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up
 * each child by ID in a fixed order, then either constructs the binding with all of them or throws
 * an error that names the first ID it could not find.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.R;

import unnamed.RootViewBinding;

public final class ZjpkRewardViewItemBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView coinCount;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView fbBg;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView statusNever;

    @NonNull
    public final ImageView statusObtain;

    @NonNull
    public final ImageView statusToday;

    /**
     * Field names differ from the IDs that bind uses (coinCount comes from R.id.viewCoinCount, for
     * example), so renaming a field does not change which view it receives. The constructor does
     * no checks of its own.
     */
    public ZjpkRewardViewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView coinCount, @NonNull TextView date, @NonNull ImageView fbBg,
            @NonNull View line, @NonNull ImageView statusNever, @NonNull ImageView statusObtain,
            @NonNull ImageView statusToday) {
        this.rootView = rootView;
        this.coinCount = coinCount;
        this.date = date;
        this.fbBg = fbBg;
        this.line = line;
        this.statusNever = statusNever;
        this.statusObtain = statusObtain;
        this.statusToday = statusToday;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjpkRewardViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkRewardViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params
        // while inflate still returns the item's own root. A null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.zjpk_reward_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjpkRewardViewItemBinding bind(@NonNull View rootView) {
        // Records the lookup in progress so that the error path after the block can name whichever
        // view was missing.
        int id;
        missingId: {
            id = R.id.viewCoinCount;
            TextView coinCount = (TextView) rootView.findViewById(id);
            if (coinCount == null) {
                break missingId;
            }

            id = R.id.viewDate;
            TextView date = (TextView) rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.viewFbBg;
            ImageView fbBg = (ImageView) rootView.findViewById(id);
            if (fbBg == null) {
                break missingId;
            }

            id = R.id.viewLine;
            // No cast, so this field accepts a view of any type that carries the ID.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.viewStatusNever;
            ImageView statusNever = (ImageView) rootView.findViewById(id);
            if (statusNever == null) {
                break missingId;
            }

            id = R.id.viewStatusObtain;
            ImageView statusObtain = (ImageView) rootView.findViewById(id);
            if (statusObtain == null) {
                break missingId;
            }

            id = R.id.viewStatusToday;
            ImageView statusToday = (ImageView) rootView.findViewById(id);
            if (statusToday == null) {
                break missingId;
            }

            // The root is cast here with no earlier check, so a root that is not a
            // ConstraintLayout fails with ClassCastException only after all seven lookups have
            // succeeded.
            return new ZjpkRewardViewItemBinding((ConstraintLayout) rootView, coinCount, date,
                    fbBg, line, statusNever, statusObtain, statusToday);
        }
        // Converts the missing ID to its resource name, so the exception names the view instead of
        // giving only a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
