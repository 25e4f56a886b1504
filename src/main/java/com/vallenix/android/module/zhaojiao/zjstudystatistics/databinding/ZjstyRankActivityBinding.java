/*
 * Holds typed references to the views of the rank screen layout, found once so callers need not
 * look them up by id. inflate turns the layout into views and hands the root to bind. bind looks
 * up each required view by id in a fixed order, stops at the first one that is absent, and reports
 * that view's resource name in the exception. When every lookup succeeds, the constructor stores
 * the references in final fields, and getRoot returns the root for use as the screen's content
 * view.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

public final class ZjstyRankActivityBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the view it receives to ConstraintLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.viewAvatorF, S and T in that order; the field names spell avatar differently
     * from the ids.
     */
    @NonNull
    public final ImageView avatarFirst;

    @NonNull
    public final ImageView avatarSecond;

    @NonNull
    public final ImageView avatarThird;

    /**
     * Bound from R.id.viewBack.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final RelativeLayout bottomGroup;

    /**
     * Bound from R.id.viewContainer.
     */
    @NonNull
    public final NestedScrollView container;

    /**
     * Bound from R.id.viewContent.
     */
    @NonNull
    public final RecyclerView content;

    @NonNull
    public final FrameLayout contentParent;

    /**
     * Bound from R.id.viewDecF, S and T.
     */
    @NonNull
    public final ImageView decFirst;

    @NonNull
    public final ImageView decSecond;

    @NonNull
    public final ImageView decThird;

    /**
     * Bound from R.id.viewGroupLeft; the next three follow the same pattern for Middle, Right and
     * Top.
     */
    @NonNull
    public final ConstraintLayout groupLeft;

    @NonNull
    public final ConstraintLayout groupMiddle;

    @NonNull
    public final ConstraintLayout groupRight;

    @NonNull
    public final ConstraintLayout groupTop;

    /**
     * Bound from R.id.viewHourLabelF, S and T.
     */
    @NonNull
    public final TextView hourLabelFirst;

    @NonNull
    public final TextView hourLabelSecond;

    @NonNull
    public final TextView hourLabelThird;

    /**
     * Bound from R.id.viewMineAvator.
     */
    @NonNull
    public final ImageView mineAvatar;

    /**
     * Bound from R.id.viewMinuteF; note that bind looks up this view before the three minute
     * labels and the other two minute views.
     */
    @NonNull
    public final TextView minuteFirst;

    @NonNull
    public final TextView minuteLabelFirst;

    @NonNull
    public final TextView minuteLabelSecond;

    @NonNull
    public final TextView minuteLabelThird;

    @NonNull
    public final TextView minuteSecond;

    @NonNull
    public final TextView minuteThird;

    /**
     * Bound from R.id.viewNickNameF, S and T.
     */
    @NonNull
    public final TextView nickNameFirst;

    @NonNull
    public final TextView nickNameSecond;

    @NonNull
    public final TextView nickNameThird;

    /**
     * Bound from R.id.viewRankMinValue.
     */
    @NonNull
    public final TextView rankMinValue;

    /**
     * Bound from R.id.viewRankMine.
     */
    @NonNull
    public final TextView rankMine;

    @NonNull
    public final ImageView shadowBottom;

    /**
     * Bound from R.id.viewStudyTimeF, S and T.
     */
    @NonNull
    public final TextView studyTimeFirst;

    @NonNull
    public final TextView studyTimeSecond;

    @NonNull
    public final TextView studyTimeThird;

    /**
     * Bound from R.id.viewTimeToday.
     */
    @NonNull
    public final TextView timeToday;

    @NonNull
    public final TextView timeTotal;

    /**
     * Bound from R.id.viewTitle.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Bound from R.id.viewTopBg.
     */
    @NonNull
    public final ImageView topBg;

    /**
     * Bound from R.id.viewTotalTimeF, S and T, which are the last three lookups in bind.
     */
    @NonNull
    public final TextView totalTimeFirst;

    @NonNull
    public final TextView totalTimeSecond;

    @NonNull
    public final TextView totalTimeThird;

    /**
     * Only stores references and checks nothing, so a direct caller must pass non-null views
     * itself; bind calls it only after every lookup succeeds.
     */
    public ZjstyRankActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarFirst,
            @NonNull ImageView avatarSecond, @NonNull ImageView avatarThird, @NonNull ImageView back,
            @NonNull ConstraintLayout bottom, @NonNull RelativeLayout bottomGroup,
            @NonNull NestedScrollView container, @NonNull RecyclerView content,
            @NonNull FrameLayout contentParent, @NonNull ImageView decFirst, @NonNull ImageView decSecond,
            @NonNull ImageView decThird, @NonNull ConstraintLayout groupLeft,
            @NonNull ConstraintLayout groupMiddle, @NonNull ConstraintLayout groupRight,
            @NonNull ConstraintLayout groupTop, @NonNull TextView hourLabelFirst,
            @NonNull TextView hourLabelSecond, @NonNull TextView hourLabelThird,
            @NonNull ImageView mineAvatar, @NonNull TextView minuteFirst,
            @NonNull TextView minuteLabelFirst, @NonNull TextView minuteLabelSecond,
            @NonNull TextView minuteLabelThird, @NonNull TextView minuteSecond,
            @NonNull TextView minuteThird, @NonNull TextView nickNameFirst,
            @NonNull TextView nickNameSecond, @NonNull TextView nickNameThird,
            @NonNull TextView rankMinValue, @NonNull TextView rankMine,
            @NonNull ImageView shadowBottom, @NonNull TextView studyTimeFirst,
            @NonNull TextView studyTimeSecond, @NonNull TextView studyTimeThird,
            @NonNull TextView timeToday, @NonNull TextView timeTotal, @NonNull TextView title,
            @NonNull ConstraintLayout topBar, @NonNull ImageView topBg,
            @NonNull TextView totalTimeFirst, @NonNull TextView totalTimeSecond,
            @NonNull TextView totalTimeThird) {
        this.rootView = rootView;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.back = back;
        this.bottom = bottom;
        this.bottomGroup = bottomGroup;
        this.container = container;
        this.content = content;
        this.contentParent = contentParent;
        this.decFirst = decFirst;
        this.decSecond = decSecond;
        this.decThird = decThird;
        this.groupLeft = groupLeft;
        this.groupMiddle = groupMiddle;
        this.groupRight = groupRight;
        this.groupTop = groupTop;
        this.hourLabelFirst = hourLabelFirst;
        this.hourLabelSecond = hourLabelSecond;
        this.hourLabelThird = hourLabelThird;
        this.mineAvatar = mineAvatar;
        this.minuteFirst = minuteFirst;
        this.minuteLabelFirst = minuteLabelFirst;
        this.minuteLabelSecond = minuteLabelSecond;
        this.minuteLabelThird = minuteLabelThird;
        this.minuteSecond = minuteSecond;
        this.minuteThird = minuteThird;
        this.nickNameFirst = nickNameFirst;
        this.nickNameSecond = nickNameSecond;
        this.nickNameThird = nickNameThird;
        this.rankMinValue = rankMinValue;
        this.rankMine = rankMine;
        this.shadowBottom = shadowBottom;
        this.studyTimeFirst = studyTimeFirst;
        this.studyTimeSecond = studyTimeSecond;
        this.studyTimeThird = studyTimeThird;
        this.timeToday = timeToday;
        this.timeTotal = timeTotal;
        this.title = title;
        this.topBar = topBar;
        this.topBg = topBg;
        this.totalTimeFirst = totalTimeFirst;
        this.totalTimeSecond = totalTimeSecond;
        this.totalTimeThird = totalTimeThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object bind received, now typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ZjstyRankActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root's layout_ attributes from the XML, so
        // the caller must provide layout parameters wherever the root is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjstyRankActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root layout parameters that fit that parent,
        // while passing false keeps the attach step under the flag below.
        View root = inflater.inflate(R.layout.zjsty_rank_activity, parent, false);
        if (attachToParent) {
            // Attaching needs a parent; if the flag is true and the parent is null, this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing a required view fails at this point.
        return bind(root);
    }

    @NonNull
    public static ZjstyRankActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Every failed lookup breaks out of this block to the throw after it, and the block's only
        // normal exit is the return at its end.
        missingId: {
            // Each step assigns the id before the lookup, and that order is what lets the error
            // message name the right view.
            id = R.id.viewAvatorF;
            // findViewById searches the root and all its descendants, so a required view may sit
            // at any depth in the layout.
            ImageView avatarFirst = rootView.findViewById(id);
            if (avatarFirst == null) {
                break missingId;
            }

            id = R.id.viewAvatorS;
            ImageView avatarSecond = rootView.findViewById(id);
            if (avatarSecond == null) {
                break missingId;
            }

            id = R.id.viewAvatorT;
            ImageView avatarThird = rootView.findViewById(id);
            if (avatarThird == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // The order of lookups fixes which view is reported: if both viewBottom and viewTitle
            // were missing, only viewBottom would be named.
            id = R.id.viewBottom;
            ConstraintLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.viewBottomGroup;
            RelativeLayout bottomGroup = rootView.findViewById(id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            NestedScrollView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // The RecyclerView's adapter and layout manager are not set here; binding only finds
            // the view.
            id = R.id.viewContent;
            RecyclerView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.viewContentParent;
            FrameLayout contentParent = rootView.findViewById(id);
            if (contentParent == null) {
                break missingId;
            }

            id = R.id.viewDecF;
            ImageView decFirst = rootView.findViewById(id);
            if (decFirst == null) {
                break missingId;
            }

            id = R.id.viewDecS;
            ImageView decSecond = rootView.findViewById(id);
            if (decSecond == null) {
                break missingId;
            }

            id = R.id.viewDecT;
            ImageView decThird = rootView.findViewById(id);
            if (decThird == null) {
                break missingId;
            }

            id = R.id.viewGroupLeft;
            ConstraintLayout groupLeft = rootView.findViewById(id);
            if (groupLeft == null) {
                break missingId;
            }

            id = R.id.viewGroupMiddle;
            ConstraintLayout groupMiddle = rootView.findViewById(id);
            if (groupMiddle == null) {
                break missingId;
            }

            id = R.id.viewGroupRight;
            ConstraintLayout groupRight = rootView.findViewById(id);
            if (groupRight == null) {
                break missingId;
            }

            id = R.id.viewGroupTop;
            ConstraintLayout groupTop = rootView.findViewById(id);
            if (groupTop == null) {
                break missingId;
            }

            id = R.id.viewHourLabelF;
            TextView hourLabelFirst = rootView.findViewById(id);
            if (hourLabelFirst == null) {
                break missingId;
            }

            id = R.id.viewHourLabelS;
            TextView hourLabelSecond = rootView.findViewById(id);
            if (hourLabelSecond == null) {
                break missingId;
            }

            id = R.id.viewHourLabelT;
            TextView hourLabelThird = rootView.findViewById(id);
            if (hourLabelThird == null) {
                break missingId;
            }

            // The id is spelled viewMineAvator, while the field is named mineAvatar.
            id = R.id.viewMineAvator;
            ImageView mineAvatar = rootView.findViewById(id);
            if (mineAvatar == null) {
                break missingId;
            }

            id = R.id.viewMinuteF;
            TextView minuteFirst = rootView.findViewById(id);
            if (minuteFirst == null) {
                break missingId;
            }

            id = R.id.viewMinuteLabelF;
            TextView minuteLabelFirst = rootView.findViewById(id);
            if (minuteLabelFirst == null) {
                break missingId;
            }

            id = R.id.viewMinuteLabelS;
            TextView minuteLabelSecond = rootView.findViewById(id);
            if (minuteLabelSecond == null) {
                break missingId;
            }

            id = R.id.viewMinuteLabelT;
            TextView minuteLabelThird = rootView.findViewById(id);
            if (minuteLabelThird == null) {
                break missingId;
            }

            id = R.id.viewMinuteS;
            TextView minuteSecond = rootView.findViewById(id);
            if (minuteSecond == null) {
                break missingId;
            }

            id = R.id.viewMinuteT;
            TextView minuteThird = rootView.findViewById(id);
            if (minuteThird == null) {
                break missingId;
            }

            id = R.id.viewNickNameF;
            TextView nickNameFirst = rootView.findViewById(id);
            if (nickNameFirst == null) {
                break missingId;
            }

            id = R.id.viewNickNameS;
            TextView nickNameSecond = rootView.findViewById(id);
            if (nickNameSecond == null) {
                break missingId;
            }

            id = R.id.viewNickNameT;
            TextView nickNameThird = rootView.findViewById(id);
            if (nickNameThird == null) {
                break missingId;
            }

            // Bound in id order, so viewRankMinValue is looked up just before viewRankMine.
            id = R.id.viewRankMinValue;
            TextView rankMinValue = rootView.findViewById(id);
            if (rankMinValue == null) {
                break missingId;
            }

            id = R.id.viewRankMine;
            TextView rankMine = rootView.findViewById(id);
            if (rankMine == null) {
                break missingId;
            }

            id = R.id.viewShadowBottom;
            ImageView shadowBottom = rootView.findViewById(id);
            if (shadowBottom == null) {
                break missingId;
            }

            id = R.id.viewStudyTimeF;
            TextView studyTimeFirst = rootView.findViewById(id);
            if (studyTimeFirst == null) {
                break missingId;
            }

            id = R.id.viewStudyTimeS;
            TextView studyTimeSecond = rootView.findViewById(id);
            if (studyTimeSecond == null) {
                break missingId;
            }

            id = R.id.viewStudyTimeT;
            TextView studyTimeThird = rootView.findViewById(id);
            if (studyTimeThird == null) {
                break missingId;
            }

            // This lookup and the next one bind the two summary time texts.
            id = R.id.viewTimeToday;
            TextView timeToday = rootView.findViewById(id);
            if (timeToday == null) {
                break missingId;
            }

            id = R.id.viewTimeTotal;
            TextView timeTotal = rootView.findViewById(id);
            if (timeTotal == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewTopBar;
            ConstraintLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.viewTopBg;
            ImageView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.viewTotalTimeF;
            TextView totalTimeFirst = rootView.findViewById(id);
            if (totalTimeFirst == null) {
                break missingId;
            }

            id = R.id.viewTotalTimeS;
            TextView totalTimeSecond = rootView.findViewById(id);
            if (totalTimeSecond == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all 43 required views were found.
            id = R.id.viewTotalTimeT;
            TextView totalTimeThird = rootView.findViewById(id);
            if (totalTimeThird == null) {
                break missingId;
            }

            // The root is cast here instead of being looked up, so its type is checked only at
            // this point.
            return new ZjstyRankActivityBinding((ConstraintLayout) rootView, avatarFirst,
                    avatarSecond, avatarThird, back, bottom, bottomGroup, container, content,
                    contentParent, decFirst, decSecond, decThird, groupLeft, groupMiddle, groupRight,
                    groupTop, hourLabelFirst, hourLabelSecond, hourLabelThird, mineAvatar,
                    minuteFirst, minuteLabelFirst, minuteLabelSecond, minuteLabelThird, minuteSecond,
                    minuteThird, nickNameFirst, nickNameSecond, nickNameThird, rankMinValue,
                    rankMine, shadowBottom, studyTimeFirst, studyTimeSecond, studyTimeThird,
                    timeToday, timeTotal, title, topBar, topBg, totalTimeFirst, totalTimeSecond,
                    totalTimeThird);
        }
        // getResourceName returns the full name in package:type/entry form, so a missing viewTitle
        // produces a message ending in id/viewTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as NullPointerException, so a caller that wants to recover
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
