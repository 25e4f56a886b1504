/*
 * Gives typed, final references to the views of the zjkpxx_card_dst_popup_item layout, so callers
 * don't repeat lookups. Either inflate overload builds the view tree and hands its root to bind.
 * Callers can also call bind directly on a tree inflated elsewhere. bind finds each of the 22
 * child views by id in a fixed order and passes them, with the root, to the constructor. If any id
 * is absent, bind throws NullPointerException naming that id instead of returning a half-filled
 * object, and every field is set once.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.kpxx.R;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot; that root is
 * typed as ConstraintLayout to match the cast in bind.
 */
public final class ZjkpxxCardDstPopupItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout, so a root of another class fails at that cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView viewAgain;

    @NonNull
    public final View viewBottomShadow;

    @NonNull
    public final ImageView viewClose;

    @NonNull
    public final TextView viewCongratulations;

    @NonNull
    public final ConstraintLayout viewContainer;

    @NonNull
    public final TextView viewDays;

    @NonNull
    public final RelativeLayout viewDaysGroup;

    @NonNull
    public final TextView viewDaysLabel;

    @NonNull
    public final TextView viewDuration;

    @NonNull
    public final RelativeLayout viewDurationGroup;

    @NonNull
    public final TextView viewDurationLabel;

    @NonNull
    public final ImageView viewExercise;

    @NonNull
    public final ImageView viewFinishIcon;

    @NonNull
    public final TextView viewPoints;

    @NonNull
    public final RelativeLayout viewPointsGroup;

    @NonNull
    public final TextView viewPointsLabel;

    @NonNull
    public final TextView viewProgress;

    @NonNull
    public final TextView viewProgressLabel;

    @NonNull
    public final ProgressBar viewProgressStudy;

    @NonNull
    public final TextView viewShare;

    @NonNull
    public final ImageView viewTop;

    @NonNull
    public final View viewTopShadow;

    /**
     * Stores each reference without checking it; the non-null guarantee comes from bind, which
     * calls this only after every lookup has succeeded, so code calling the constructor directly
     * must supply real views itself.
     */
    public ZjkpxxCardDstPopupItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewAgain,
            @NonNull View viewBottomShadow, @NonNull ImageView viewClose,
            @NonNull TextView viewCongratulations, @NonNull ConstraintLayout viewContainer,
            @NonNull TextView viewDays, @NonNull RelativeLayout viewDaysGroup,
            @NonNull TextView viewDaysLabel, @NonNull TextView viewDuration,
            @NonNull RelativeLayout viewDurationGroup, @NonNull TextView viewDurationLabel,
            @NonNull ImageView viewExercise, @NonNull ImageView viewFinishIcon,
            @NonNull TextView viewPoints, @NonNull RelativeLayout viewPointsGroup,
            @NonNull TextView viewPointsLabel, @NonNull TextView viewProgress,
            @NonNull TextView viewProgressLabel, @NonNull ProgressBar viewProgressStudy,
            @NonNull TextView viewShare, @NonNull ImageView viewTop, @NonNull View viewTopShadow) {
        this.rootView = rootView;
        this.viewAgain = viewAgain;
        this.viewBottomShadow = viewBottomShadow;
        this.viewClose = viewClose;
        this.viewCongratulations = viewCongratulations;
        this.viewContainer = viewContainer;
        this.viewDays = viewDays;
        this.viewDaysGroup = viewDaysGroup;
        this.viewDaysLabel = viewDaysLabel;
        this.viewDuration = viewDuration;
        this.viewDurationGroup = viewDurationGroup;
        this.viewDurationLabel = viewDurationLabel;
        this.viewExercise = viewExercise;
        this.viewFinishIcon = viewFinishIcon;
        this.viewPoints = viewPoints;
        this.viewPointsGroup = viewPointsGroup;
        this.viewPointsLabel = viewPointsLabel;
        this.viewProgress = viewProgress;
        this.viewProgressLabel = viewProgressLabel;
        this.viewProgressStudy = viewProgressStudy;
        this.viewShare = viewShare;
        this.viewTop = viewTop;
        this.viewTopShadow = viewTopShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZjkpxxCardDstPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkpxxCardDstPopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true the inflater would return
        // the parent instead of the layout root, and bind would then search and cast the wrong
        // view; the parent is still used to build layout params.
        View root = inflater.inflate(R.layout.zjkpxx_card_dst_popup_item, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkpxxCardDstPopupItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets every failed lookup jump to the same error path below, with id
        // still holding the id it was looking for; reaching the return inside means all 22 lookups
        // succeeded.
        missingId: {
            id = R.id.viewAgain;
            // findViewById searches rootView and its descendants, and its generic result is cast
            // to the declared type at this assignment, so a view with the right id but another
            // class throws ClassCastException rather than reaching the null check.
            TextView viewAgain = rootView.findViewById(id);
            if (viewAgain == null) {
                break missingId;
            }

            id = R.id.viewBottomShadow;
            View viewBottomShadow = rootView.findViewById(id);
            if (viewBottomShadow == null) {
                break missingId;
            }

            id = R.id.viewClose;
            ImageView viewClose = rootView.findViewById(id);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.viewCongratulations;
            TextView viewCongratulations = rootView.findViewById(id);
            if (viewCongratulations == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            ConstraintLayout viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }

            id = R.id.viewDays;
            TextView viewDays = rootView.findViewById(id);
            if (viewDays == null) {
                break missingId;
            }

            id = R.id.viewDaysGroup;
            RelativeLayout viewDaysGroup = rootView.findViewById(id);
            if (viewDaysGroup == null) {
                break missingId;
            }

            id = R.id.viewDaysLabel;
            TextView viewDaysLabel = rootView.findViewById(id);
            if (viewDaysLabel == null) {
                break missingId;
            }

            id = R.id.viewDuration;
            TextView viewDuration = rootView.findViewById(id);
            if (viewDuration == null) {
                break missingId;
            }

            id = R.id.viewDurationGroup;
            RelativeLayout viewDurationGroup = rootView.findViewById(id);
            if (viewDurationGroup == null) {
                break missingId;
            }

            id = R.id.viewDurationLabel;
            TextView viewDurationLabel = rootView.findViewById(id);
            if (viewDurationLabel == null) {
                break missingId;
            }

            id = R.id.viewExercise;
            ImageView viewExercise = rootView.findViewById(id);
            if (viewExercise == null) {
                break missingId;
            }

            id = R.id.viewFinishIcon;
            ImageView viewFinishIcon = rootView.findViewById(id);
            if (viewFinishIcon == null) {
                break missingId;
            }

            id = R.id.viewPoints;
            TextView viewPoints = rootView.findViewById(id);
            if (viewPoints == null) {
                break missingId;
            }

            id = R.id.viewPointsGroup;
            RelativeLayout viewPointsGroup = rootView.findViewById(id);
            if (viewPointsGroup == null) {
                break missingId;
            }

            id = R.id.viewPointsLabel;
            TextView viewPointsLabel = rootView.findViewById(id);
            if (viewPointsLabel == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            TextView viewProgress = rootView.findViewById(id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.viewProgressLabel;
            TextView viewProgressLabel = rootView.findViewById(id);
            if (viewProgressLabel == null) {
                break missingId;
            }

            id = R.id.viewProgressStudy;
            ProgressBar viewProgressStudy = rootView.findViewById(id);
            if (viewProgressStudy == null) {
                break missingId;
            }

            id = R.id.viewShare;
            TextView viewShare = rootView.findViewById(id);
            if (viewShare == null) {
                break missingId;
            }

            id = R.id.viewTop;
            ImageView viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.viewTopShadow;
            View viewTopShadow = rootView.findViewById(id);
            if (viewTopShadow == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a missing child is reported
            // ahead of a wrong root type.
            return new ZjkpxxCardDstPopupItemBinding((ConstraintLayout) rootView, viewAgain,
                    viewBottomShadow, viewClose, viewCongratulations, viewContainer, viewDays,
                    viewDaysGroup, viewDaysLabel, viewDuration, viewDurationGroup, viewDurationLabel,
                    viewExercise, viewFinishIcon, viewPoints, viewPointsGroup, viewPointsLabel,
                    viewProgress, viewProgressLabel, viewProgressStudy, viewShare, viewTop,
                    viewTopShadow);
        }
        // Example: if viewAgain and viewBottomShadow are found but viewClose is not, id is
        // R.id.viewClose here, and getResourceName yields its full name in the package:type/entry
        // form, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
