/*
 * Holds typed references to the views of the zjpk_result_activity layout, so callers can reach
 * each view without looking it up again. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by ID, casts it to its declared type and passes
 * all of them to the constructor in a single call. The root must be a ConstraintLayout and is
 * stored twice, as rootView and as viewRoot. If any required ID is absent, bind throws instead of
 * returning a partial object, so every field of an instance that exists refers to a real view.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.zjpk.R;

import unnamed.RootViewBinding;

/**
 * Implements RootViewBinding by exposing the root through getRoot. Every field is public and
 * final, so the view references cannot be swapped after bind has built the instance.
 */
public final class ZjpkResultActivityBinding implements RootViewBinding {

    /**
     * Root of the inflated tree. It is the same object as viewRoot, because bind casts the view it
     * was given instead of looking the root up by ID.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView actionBtn;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView myAnswerTime;

    @NonNull
    public final ImageView myAvatar;

    @NonNull
    public final TextView myName;

    @NonNull
    public final ImageView myPkWinSign;

    @NonNull
    public final TextView myRightCountLabelMine;

    /**
     * bind casts the found view to this custom type, so the layout must declare this class, or a
     * subclass of it, for the ID.
     */
    @NonNull
    public final MagicIntView myScore;

    @NonNull
    public final TextView pkInfo;

    @NonNull
    public final ImageView pkResult;

    @NonNull
    public final TextView predictWaitTime;

    @NonNull
    public final ConstraintLayout resultContainer;

    @NonNull
    public final TextView rivalAnswerTime;

    @NonNull
    public final ImageView rivalAvatar;

    @NonNull
    public final TextView rivalName;

    @NonNull
    public final ImageView rivalPkWinSign;

    @NonNull
    public final TextView rivalRightCountLabel;

    @NonNull
    public final MagicIntView rivalScore;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView solutionAll;

    @NonNull
    public final TextView solutionWrong;

    @NonNull
    public final TextView startPkBtn;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView viewAvatorBg;

    @NonNull
    public final ConstraintLayout viewContentResult;

    @NonNull
    public final ConstraintLayout viewContentResultWait;

    @NonNull
    public final ImageView viewCrownMine;

    @NonNull
    public final ImageView viewCrownRival;

    /**
     * Kept as a plain View because bind applies no cast to this lookup, so a view of any type with
     * this ID is accepted.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView viewIconRightMine;

    @NonNull
    public final ImageView viewIconRightRival;

    @NonNull
    public final ImageView viewIconTimeMine;

    @NonNull
    public final ImageView viewIconTimeRival;

    @NonNull
    public final TextView viewLabel;

    @NonNull
    public final ImageView viewQrCode;

    @NonNull
    public final ImageView viewQrCodeBg;

    @NonNull
    public final ImageView viewReadLabel;

    @NonNull
    public final TextView viewRightCountMine;

    @NonNull
    public final TextView viewRightRival;

    /**
     * Same instance as rootView. bind assigns it by casting the root directly, so it has no ID
     * check of its own.
     */
    @NonNull
    public final ConstraintLayout viewRoot;

    @NonNull
    public final TextView viewSecondWait;

    @NonNull
    public final ConstraintLayout viewShareContainer;

    @NonNull
    public final ImageView viewTimeLabel;

    @NonNull
    public final TextView viewTimeMine;

    @NonNull
    public final TextView viewTimeMinuteWait;

    @NonNull
    public final TextView viewTimeRival;

    @NonNull
    public final TextView viewTimeSecondMine;

    @NonNull
    public final TextView viewTimeSecondRival;

    @NonNull
    public final TextView waitResultTip;

    public ZjpkResultActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionBtn,
            @NonNull LinearLayout emptyContainer, @NonNull TextView myAnswerTime,
            @NonNull ImageView myAvatar, @NonNull TextView myName, @NonNull ImageView myPkWinSign,
            @NonNull TextView myRightCountLabelMine, @NonNull MagicIntView myScore,
            @NonNull TextView pkInfo, @NonNull ImageView pkResult,
            @NonNull TextView predictWaitTime, @NonNull ConstraintLayout resultContainer,
            @NonNull TextView rivalAnswerTime, @NonNull ImageView rivalAvatar,
            @NonNull TextView rivalName, @NonNull ImageView rivalPkWinSign,
            @NonNull TextView rivalRightCountLabel, @NonNull MagicIntView rivalScore,
            @NonNull NestedScrollView scrollView, @NonNull TextView solutionAll,
            @NonNull TextView solutionWrong, @NonNull TextView startPkBtn,
            @NonNull TitleBar titleBar, @NonNull ImageView viewAvatorBg,
            @NonNull ConstraintLayout viewContentResult,
            @NonNull ConstraintLayout viewContentResultWait, @NonNull ImageView viewCrownMine,
            @NonNull ImageView viewCrownRival, @NonNull View viewDivider,
            @NonNull ImageView viewIconRightMine, @NonNull ImageView viewIconRightRival,
            @NonNull ImageView viewIconTimeMine, @NonNull ImageView viewIconTimeRival,
            @NonNull TextView viewLabel, @NonNull ImageView viewQrCode,
            @NonNull ImageView viewQrCodeBg, @NonNull ImageView viewReadLabel,
            @NonNull TextView viewRightCountMine, @NonNull TextView viewRightRival,
            @NonNull ConstraintLayout viewRoot, @NonNull TextView viewSecondWait,
            @NonNull ConstraintLayout viewShareContainer, @NonNull ImageView viewTimeLabel,
            @NonNull TextView viewTimeMine, @NonNull TextView viewTimeMinuteWait,
            @NonNull TextView viewTimeRival, @NonNull TextView viewTimeSecondMine,
            @NonNull TextView viewTimeSecondRival, @NonNull TextView waitResultTip) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.emptyContainer = emptyContainer;
        this.myAnswerTime = myAnswerTime;
        this.myAvatar = myAvatar;
        this.myName = myName;
        this.myPkWinSign = myPkWinSign;
        this.myRightCountLabelMine = myRightCountLabelMine;
        this.myScore = myScore;
        this.pkInfo = pkInfo;
        this.pkResult = pkResult;
        this.predictWaitTime = predictWaitTime;
        this.resultContainer = resultContainer;
        this.rivalAnswerTime = rivalAnswerTime;
        this.rivalAvatar = rivalAvatar;
        this.rivalName = rivalName;
        this.rivalPkWinSign = rivalPkWinSign;
        this.rivalRightCountLabel = rivalRightCountLabel;
        this.rivalScore = rivalScore;
        this.scrollView = scrollView;
        this.solutionAll = solutionAll;
        this.solutionWrong = solutionWrong;
        this.startPkBtn = startPkBtn;
        this.titleBar = titleBar;
        this.viewAvatorBg = viewAvatorBg;
        this.viewContentResult = viewContentResult;
        this.viewContentResultWait = viewContentResultWait;
        this.viewCrownMine = viewCrownMine;
        this.viewCrownRival = viewCrownRival;
        this.viewDivider = viewDivider;
        this.viewIconRightMine = viewIconRightMine;
        this.viewIconRightRival = viewIconRightRival;
        this.viewIconTimeMine = viewIconTimeMine;
        this.viewIconTimeRival = viewIconTimeRival;
        this.viewLabel = viewLabel;
        this.viewQrCode = viewQrCode;
        this.viewQrCodeBg = viewQrCodeBg;
        this.viewReadLabel = viewReadLabel;
        this.viewRightCountMine = viewRightCountMine;
        this.viewRightRival = viewRightRival;
        this.viewRoot = viewRoot;
        this.viewSecondWait = viewSecondWait;
        this.viewShareContainer = viewShareContainer;
        this.viewTimeLabel = viewTimeLabel;
        this.viewTimeMine = viewTimeMine;
        this.viewTimeMinuteWait = viewTimeMinuteWait;
        this.viewTimeRival = viewTimeRival;
        this.viewTimeSecondMine = viewTimeSecondMine;
        this.viewTimeSecondRival = viewTimeSecondRival;
        this.waitResultTip = waitResultTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, typed as ConstraintLayout.
        return rootView;
    }

    /**
     * Overload with no parent. The root is inflated without a parent, so layout parameters
     * declared on the layout's root are not resolved against any container, and nothing is
     * attached.
     */
    @NonNull
    public static ZjpkResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when the caller wants attachment, so that inflate
        // returns the layout's own root and not the parent. The parent is still passed so that
        // layout params suited to it are generated for the root.
        View root = inflater.inflate(R.layout.zjpk_result_activity, parent, false);
        // Attachment is done by hand here. parent must be non-null whenever attachToParent is
        // true, or addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout or of a tree that contains every required ID.
     * Lookups run in a fixed order, and the first one that fails decides which ID the error names.
     */
    @NonNull
    public static ZjpkResultActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step assigns it before searching, so when a
        // break leaves the block it still names the view that was not found.
        int id;
        // Labelled block: a failed lookup breaks out past the return to the error path below.
        // Labels and local variables live in separate namespaces in Java, so the String named
        // missingId declared later does not clash with this label.
        missingId: {
            id = R.id.action_btn;
            // findViewById searches rootView and its descendants. If a view with this ID exists
            // but has another type, the cast throws ClassCastException instead of the missing-view
            // error.
            TextView actionBtn = (TextView) rootView.findViewById(id);
            // Failure trace: if action_btn is absent, id still equals R.id.action_btn, the break
            // skips every remaining lookup, and the exception names that resource.
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.empty_container;
            LinearLayout emptyContainer = (LinearLayout) rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.my_answer_time;
            TextView myAnswerTime = (TextView) rootView.findViewById(id);
            if (myAnswerTime == null) {
                break missingId;
            }

            id = R.id.my_avatar;
            ImageView myAvatar = (ImageView) rootView.findViewById(id);
            if (myAvatar == null) {
                break missingId;
            }

            id = R.id.my_name;
            TextView myName = (TextView) rootView.findViewById(id);
            if (myName == null) {
                break missingId;
            }

            id = R.id.my_pk_win_sign;
            ImageView myPkWinSign = (ImageView) rootView.findViewById(id);
            if (myPkWinSign == null) {
                break missingId;
            }

            id = R.id.my_right_count_label_mine;
            TextView myRightCountLabelMine = (TextView) rootView.findViewById(id);
            if (myRightCountLabelMine == null) {
                break missingId;
            }

            id = R.id.my_score;
            // Same check as the others, but a view with this ID that is not a MagicIntView fails
            // at the cast before the null test runs.
            MagicIntView myScore = (MagicIntView) rootView.findViewById(id);
            if (myScore == null) {
                break missingId;
            }

            id = R.id.pk_info;
            TextView pkInfo = (TextView) rootView.findViewById(id);
            if (pkInfo == null) {
                break missingId;
            }

            id = R.id.pk_result;
            ImageView pkResult = (ImageView) rootView.findViewById(id);
            if (pkResult == null) {
                break missingId;
            }

            id = R.id.predict_wait_time;
            TextView predictWaitTime = (TextView) rootView.findViewById(id);
            if (predictWaitTime == null) {
                break missingId;
            }

            id = R.id.result_container;
            ConstraintLayout resultContainer = (ConstraintLayout) rootView.findViewById(id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.rival_answer_time;
            TextView rivalAnswerTime = (TextView) rootView.findViewById(id);
            if (rivalAnswerTime == null) {
                break missingId;
            }

            id = R.id.rival_avatar;
            ImageView rivalAvatar = (ImageView) rootView.findViewById(id);
            if (rivalAvatar == null) {
                break missingId;
            }

            id = R.id.rival_name;
            TextView rivalName = (TextView) rootView.findViewById(id);
            if (rivalName == null) {
                break missingId;
            }

            id = R.id.rival_pk_win_sign;
            ImageView rivalPkWinSign = (ImageView) rootView.findViewById(id);
            if (rivalPkWinSign == null) {
                break missingId;
            }

            id = R.id.rival_right_count_label;
            TextView rivalRightCountLabel = (TextView) rootView.findViewById(id);
            if (rivalRightCountLabel == null) {
                break missingId;
            }

            id = R.id.rival_score;
            MagicIntView rivalScore = (MagicIntView) rootView.findViewById(id);
            if (rivalScore == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.solution_all;
            TextView solutionAll = (TextView) rootView.findViewById(id);
            if (solutionAll == null) {
                break missingId;
            }

            id = R.id.solution_wrong;
            TextView solutionWrong = (TextView) rootView.findViewById(id);
            if (solutionWrong == null) {
                break missingId;
            }

            id = R.id.start_pk_btn;
            TextView startPkBtn = (TextView) rootView.findViewById(id);
            if (startPkBtn == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The title bar comes from the app UI package. As with every lookup here, the layout
            // must use that exact type for this ID.
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewAvatorBg;
            ImageView viewAvatorBg = (ImageView) rootView.findViewById(id);
            if (viewAvatorBg == null) {
                break missingId;
            }

            id = R.id.viewContentResult;
            ConstraintLayout viewContentResult = (ConstraintLayout) rootView.findViewById(id);
            if (viewContentResult == null) {
                break missingId;
            }

            id = R.id.viewContentResultWait;
            ConstraintLayout viewContentResultWait = (ConstraintLayout) rootView.findViewById(id);
            if (viewContentResultWait == null) {
                break missingId;
            }

            id = R.id.viewCrownMine;
            ImageView viewCrownMine = (ImageView) rootView.findViewById(id);
            if (viewCrownMine == null) {
                break missingId;
            }

            id = R.id.viewCrownRival;
            ImageView viewCrownRival = (ImageView) rootView.findViewById(id);
            if (viewCrownRival == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // No cast, so this lookup can fail only when the ID is absent.
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewIconRightMine;
            ImageView viewIconRightMine = (ImageView) rootView.findViewById(id);
            if (viewIconRightMine == null) {
                break missingId;
            }

            id = R.id.viewIconRightRival;
            ImageView viewIconRightRival = (ImageView) rootView.findViewById(id);
            if (viewIconRightRival == null) {
                break missingId;
            }

            id = R.id.viewIconTimeMine;
            ImageView viewIconTimeMine = (ImageView) rootView.findViewById(id);
            if (viewIconTimeMine == null) {
                break missingId;
            }

            id = R.id.viewIconTimeRival;
            ImageView viewIconTimeRival = (ImageView) rootView.findViewById(id);
            if (viewIconTimeRival == null) {
                break missingId;
            }

            id = R.id.viewLabel;
            TextView viewLabel = (TextView) rootView.findViewById(id);
            if (viewLabel == null) {
                break missingId;
            }

            id = R.id.viewQrCode;
            ImageView viewQrCode = (ImageView) rootView.findViewById(id);
            if (viewQrCode == null) {
                break missingId;
            }

            id = R.id.viewQrCodeBg;
            ImageView viewQrCodeBg = (ImageView) rootView.findViewById(id);
            if (viewQrCodeBg == null) {
                break missingId;
            }

            id = R.id.viewReadLabel;
            ImageView viewReadLabel = (ImageView) rootView.findViewById(id);
            if (viewReadLabel == null) {
                break missingId;
            }

            id = R.id.viewRightCountMine;
            TextView viewRightCountMine = (TextView) rootView.findViewById(id);
            if (viewRightCountMine == null) {
                break missingId;
            }

            id = R.id.viewRightRival;
            TextView viewRightRival = (TextView) rootView.findViewById(id);
            if (viewRightRival == null) {
                break missingId;
            }

            // The root is cast directly instead of being found by ID. This step has no break, so a
            // root that is not a ConstraintLayout fails with ClassCastException and never reaches
            // the missing-view message.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            // Lookups continue after the root cast. id is reassigned here, so an earlier ID value
            // is never reported for these later views.
            id = R.id.viewSecondWait;
            TextView viewSecondWait = (TextView) rootView.findViewById(id);
            if (viewSecondWait == null) {
                break missingId;
            }

            id = R.id.viewShareContainer;
            ConstraintLayout viewShareContainer = (ConstraintLayout) rootView.findViewById(id);
            if (viewShareContainer == null) {
                break missingId;
            }

            id = R.id.viewTimeLabel;
            ImageView viewTimeLabel = (ImageView) rootView.findViewById(id);
            if (viewTimeLabel == null) {
                break missingId;
            }

            id = R.id.viewTimeMine;
            TextView viewTimeMine = (TextView) rootView.findViewById(id);
            if (viewTimeMine == null) {
                break missingId;
            }

            id = R.id.viewTimeMinuteWait;
            TextView viewTimeMinuteWait = (TextView) rootView.findViewById(id);
            if (viewTimeMinuteWait == null) {
                break missingId;
            }

            id = R.id.viewTimeRival;
            TextView viewTimeRival = (TextView) rootView.findViewById(id);
            if (viewTimeRival == null) {
                break missingId;
            }

            id = R.id.viewTimeSecondMine;
            TextView viewTimeSecondMine = (TextView) rootView.findViewById(id);
            if (viewTimeSecondMine == null) {
                break missingId;
            }

            id = R.id.viewTimeSecondRival;
            TextView viewTimeSecondRival = (TextView) rootView.findViewById(id);
            if (viewTimeSecondRival == null) {
                break missingId;
            }

            // Last lookup. If only this view is missing, every earlier lookup is discarded and
            // nothing is returned.
            id = R.id.wait_result_tip;
            TextView waitResultTip = (TextView) rootView.findViewById(id);
            if (waitResultTip == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The root is cast again for the
            // rootView parameter, so it and viewRoot end up as the same object.
            return new ZjpkResultActivityBinding((ConstraintLayout) rootView, actionBtn,
                    emptyContainer, myAnswerTime, myAvatar, myName, myPkWinSign,
                    myRightCountLabelMine, myScore, pkInfo, pkResult, predictWaitTime,
                    resultContainer, rivalAnswerTime, rivalAvatar, rivalName, rivalPkWinSign,
                    rivalRightCountLabel, rivalScore, scrollView, solutionAll, solutionWrong,
                    startPkBtn, titleBar, viewAvatorBg, viewContentResult, viewContentResultWait,
                    viewCrownMine, viewCrownRival, viewDivider, viewIconRightMine,
                    viewIconRightRival, viewIconTimeMine, viewIconTimeRival, viewLabel, viewQrCode,
                    viewQrCodeBg, viewReadLabel, viewRightCountMine, viewRightRival, viewRoot,
                    viewSecondWait, viewShareContainer, viewTimeLabel, viewTimeMine,
                    viewTimeMinuteWait, viewTimeRival, viewTimeSecondMine, viewTimeSecondRival,
                    waitResultTip);
        }
        // Turns the numeric ID into its full resource name, in package:type/entry form, so the
        // message is readable. getResourceName throws Resources.NotFoundException if the ID has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that lacks a required view as a NullPointerException. The message is
        // the fixed prefix followed by the name of the first missing ID in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
