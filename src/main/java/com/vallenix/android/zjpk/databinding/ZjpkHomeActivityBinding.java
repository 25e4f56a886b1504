/*
 * Holds typed references to the views of the zjpk_home_activity layout: SVGA animation players,
 * avatar and star images, text counters, a switch and a reward info view. inflate builds the
 * layout from R.layout.zjpk_home_activity and hands the root to bind. bind looks up thirty-two
 * child IDs in a fixed order and constructs the binding only if every one is found; the first
 * absent ID aborts with a NullPointerException naming it. The root must be a ConstraintLayout, and
 * fields are final and assigned once in the constructor, so a binding stays tied to the view tree
 * it was created from.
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
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.ui.SwitchButton;
import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.home.widget.ZJRewardInfoView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ZjpkHomeActivityBinding implements ViewBinding {
    /**
     * rootView is the same object that was passed to bind, and getRoot returns it for
     * setContentView or addView.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * rewardAni, rewardAniSuspend, viewAddHitEndAni and viewSubHitEndAni are SVGAImageView players
     * from the svgaplayer library; the binding only holds them and starts no playback.
     */
    @NonNull
    public final SVGAImageView rewardAni;
    @NonNull
    public final SVGAImageView rewardAniSuspend;
    @NonNull
    public final SVGAImageView viewAddHitEndAni;
    @NonNull
    public final ImageView viewAvator;
    @NonNull
    public final ImageView viewAvatorBg;
    @NonNull
    public final ImageView viewBack;
    /**
     * viewCenter is typed only as View, so just View methods are available on it without a cast.
     */
    @NonNull
    public final View viewCenter;
    @NonNull
    public final TextView viewDailyLabel;
    /**
     * viewDailyRewardContainer and viewPKContent are ConstraintLayouts, but the binding does not
     * mirror nesting: every field hangs directly off the binding wherever the view sits in the
     * tree.
     */
    @NonNull
    public final ConstraintLayout viewDailyRewardContainer;
    @NonNull
    public final TextView viewNick;
    @NonNull
    public final ConstraintLayout viewPKContent;
    @NonNull
    public final TextView viewPkFriendStart;
    @NonNull
    public final TextView viewPkStart;
    @NonNull
    public final ImageView viewRankCup;
    @NonNull
    public final TextView viewRecord;
    /**
     * SwitchButton comes from com.vallenix.android.ui and ZJRewardInfoView from the zjpk home
     * widget package; bind only succeeds when the views carrying these IDs are those classes or
     * subclasses.
     */
    @NonNull
    public final SwitchButton viewRemindSwitch;
    @NonNull
    public final ZJRewardInfoView viewRewordInfos;
    @NonNull
    public final TextView viewRule;
    @NonNull
    public final ImageView viewShare;
    /**
     * The five star images are separate fields rather than an array, so code that walks them by
     * index has to list viewStar1 through viewStar5 itself.
     */
    @NonNull
    public final ImageView viewStar1;
    @NonNull
    public final ImageView viewStar2;
    @NonNull
    public final ImageView viewStar3;
    @NonNull
    public final ImageView viewStar4;
    @NonNull
    public final ImageView viewStar5;
    @NonNull
    public final TextView viewStrengthInfo;
    @NonNull
    public final SVGAImageView viewSubHitEndAni;
    /**
     * viewSubHitStartAni is declared as a plain ImageView, unlike viewSubHitEndAni, so only
     * ImageView methods are available on it.
     */
    @NonNull
    public final ImageView viewSubHitStartAni;
    @NonNull
    public final TextView viewWinCoin;
    @NonNull
    public final TextView viewWinCoinLabel;
    @NonNull
    public final TextView viewWinCount;
    @NonNull
    public final TextView viewWinInfo;
    @NonNull
    public final TextView viewWinTotalLabel;

    /**
     * Parameters are positional and many share a type, so swapping two TextView arguments still
     * compiles; bind passes them in field order.
     */
    public ZjpkHomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView rewardAni, @NonNull SVGAImageView rewardAniSuspend, @NonNull SVGAImageView viewAddHitEndAni, @NonNull ImageView viewAvator, @NonNull ImageView viewAvatorBg, @NonNull ImageView viewBack, @NonNull View viewCenter, @NonNull TextView viewDailyLabel, @NonNull ConstraintLayout viewDailyRewardContainer, @NonNull TextView viewNick, @NonNull ConstraintLayout viewPKContent, @NonNull TextView viewPkFriendStart, @NonNull TextView viewPkStart, @NonNull ImageView viewRankCup, @NonNull TextView viewRecord, @NonNull SwitchButton viewRemindSwitch, @NonNull ZJRewardInfoView viewRewordInfos, @NonNull TextView viewRule, @NonNull ImageView viewShare, @NonNull ImageView viewStar1, @NonNull ImageView viewStar2, @NonNull ImageView viewStar3, @NonNull ImageView viewStar4, @NonNull ImageView viewStar5, @NonNull TextView viewStrengthInfo, @NonNull SVGAImageView viewSubHitEndAni, @NonNull ImageView viewSubHitStartAni, @NonNull TextView viewWinCoin, @NonNull TextView viewWinCoinLabel, @NonNull TextView viewWinCount, @NonNull TextView viewWinInfo, @NonNull TextView viewWinTotalLabel) {
        this.rootView = rootView;
        this.rewardAni = rewardAni;
        this.rewardAniSuspend = rewardAniSuspend;
        this.viewAddHitEndAni = viewAddHitEndAni;
        this.viewAvator = viewAvator;
        this.viewAvatorBg = viewAvatorBg;
        this.viewBack = viewBack;
        this.viewCenter = viewCenter;
        this.viewDailyLabel = viewDailyLabel;
        this.viewDailyRewardContainer = viewDailyRewardContainer;
        this.viewNick = viewNick;
        this.viewPKContent = viewPKContent;
        this.viewPkFriendStart = viewPkFriendStart;
        this.viewPkStart = viewPkStart;
        this.viewRankCup = viewRankCup;
        this.viewRecord = viewRecord;
        this.viewRemindSwitch = viewRemindSwitch;
        this.viewRewordInfos = viewRewordInfos;
        this.viewRule = viewRule;
        this.viewShare = viewShare;
        this.viewStar1 = viewStar1;
        this.viewStar2 = viewStar2;
        this.viewStar3 = viewStar3;
        this.viewStar4 = viewStar4;
        this.viewStar5 = viewStar5;
        this.viewStrengthInfo = viewStrengthInfo;
        this.viewSubHitEndAni = viewSubHitEndAni;
        this.viewSubHitStartAni = viewSubHitStartAni;
        this.viewWinCoin = viewWinCoin;
        this.viewWinCoinLabel = viewWinCoinLabel;
        this.viewWinCount = viewWinCount;
        this.viewWinInfo = viewWinInfo;
        this.viewWinTotalLabel = viewWinTotalLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returning ConstraintLayout narrows ViewBinding's View return type, so callers get the
        // layout type without a cast.
        return rootView;
    }

    @NonNull
    public static ZjpkHomeActivityBinding bind(@NonNull View view) {
        // id is declared outside the labeled block so its value survives the break and reaches the
        // error lookup.
        int id;
        // Lookups run in a fixed order and stop at the first null, so when several views are
        // absent only the earliest in this order is reported; if both viewNick and viewRule were
        // missing, the message names viewNick.
        missingId: {
            id = R.id.rewardAni;
            // findViewById checks the root itself and then its descendants depth-first, so with
            // duplicate IDs the first match in that walk is bound.
            SVGAImageView rewardAni = view.findViewById(id);
            if (rewardAni == null) {
                break missingId;
            }

            id = R.id.rewardAniSuspend;
            // findViewById casts its result to the declared type, so a view with this ID but
            // another class throws ClassCastException instead of being treated as missing.
            SVGAImageView rewardAniSuspend = view.findViewById(id);
            if (rewardAniSuspend == null) {
                break missingId;
            }

            id = R.id.viewAddHitEndAni;
            SVGAImageView viewAddHitEndAni = view.findViewById(id);
            if (viewAddHitEndAni == null) {
                break missingId;
            }

            id = R.id.viewAvator;
            ImageView viewAvator = view.findViewById(id);
            if (viewAvator == null) {
                break missingId;
            }

            id = R.id.viewAvatorBg;
            ImageView viewAvatorBg = view.findViewById(id);
            if (viewAvatorBg == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView viewBack = view.findViewById(id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.viewCenter;
            View viewCenter = view.findViewById(id);
            if (viewCenter == null) {
                break missingId;
            }

            id = R.id.viewDailyLabel;
            TextView viewDailyLabel = view.findViewById(id);
            if (viewDailyLabel == null) {
                break missingId;
            }

            id = R.id.viewDailyRewardContainer;
            ConstraintLayout viewDailyRewardContainer = view.findViewById(id);
            if (viewDailyRewardContainer == null) {
                break missingId;
            }

            id = R.id.viewNick;
            TextView viewNick = view.findViewById(id);
            if (viewNick == null) {
                break missingId;
            }

            id = R.id.viewPKContent;
            ConstraintLayout viewPKContent = view.findViewById(id);
            if (viewPKContent == null) {
                break missingId;
            }

            id = R.id.viewPkFriendStart;
            TextView viewPkFriendStart = view.findViewById(id);
            if (viewPkFriendStart == null) {
                break missingId;
            }

            id = R.id.viewPkStart;
            TextView viewPkStart = view.findViewById(id);
            if (viewPkStart == null) {
                break missingId;
            }

            id = R.id.viewRankCup;
            ImageView viewRankCup = view.findViewById(id);
            if (viewRankCup == null) {
                break missingId;
            }

            id = R.id.viewRecord;
            TextView viewRecord = view.findViewById(id);
            if (viewRecord == null) {
                break missingId;
            }

            id = R.id.viewRemindSwitch;
            SwitchButton viewRemindSwitch = view.findViewById(id);
            if (viewRemindSwitch == null) {
                break missingId;
            }

            id = R.id.viewRewordInfos;
            ZJRewardInfoView viewRewordInfos = view.findViewById(id);
            if (viewRewordInfos == null) {
                break missingId;
            }

            id = R.id.viewRule;
            TextView viewRule = view.findViewById(id);
            if (viewRule == null) {
                break missingId;
            }

            id = R.id.viewShare;
            ImageView viewShare = view.findViewById(id);
            if (viewShare == null) {
                break missingId;
            }

            id = R.id.viewStar1;
            // The star lookups are independent of each other; a layout lacking only viewStar3
            // still fails the whole bind.
            ImageView viewStar1 = view.findViewById(id);
            if (viewStar1 == null) {
                break missingId;
            }

            id = R.id.viewStar2;
            ImageView viewStar2 = view.findViewById(id);
            if (viewStar2 == null) {
                break missingId;
            }

            id = R.id.viewStar3;
            ImageView viewStar3 = view.findViewById(id);
            if (viewStar3 == null) {
                break missingId;
            }

            id = R.id.viewStar4;
            ImageView viewStar4 = view.findViewById(id);
            if (viewStar4 == null) {
                break missingId;
            }

            id = R.id.viewStar5;
            ImageView viewStar5 = view.findViewById(id);
            if (viewStar5 == null) {
                break missingId;
            }

            id = R.id.viewStrengthInfo;
            TextView viewStrengthInfo = view.findViewById(id);
            if (viewStrengthInfo == null) {
                break missingId;
            }

            id = R.id.viewSubHitEndAni;
            SVGAImageView viewSubHitEndAni = view.findViewById(id);
            if (viewSubHitEndAni == null) {
                break missingId;
            }

            id = R.id.viewSubHitStartAni;
            ImageView viewSubHitStartAni = view.findViewById(id);
            if (viewSubHitStartAni == null) {
                break missingId;
            }

            id = R.id.viewWinCoin;
            TextView viewWinCoin = view.findViewById(id);
            if (viewWinCoin == null) {
                break missingId;
            }

            id = R.id.viewWinCoinLabel;
            TextView viewWinCoinLabel = view.findViewById(id);
            if (viewWinCoinLabel == null) {
                break missingId;
            }

            id = R.id.viewWinCount;
            TextView viewWinCount = view.findViewById(id);
            if (viewWinCount == null) {
                break missingId;
            }

            id = R.id.viewWinInfo;
            TextView viewWinInfo = view.findViewById(id);
            if (viewWinInfo == null) {
                break missingId;
            }

            id = R.id.viewWinTotalLabel;
            TextView viewWinTotalLabel = view.findViewById(id);
            if (viewWinTotalLabel == null) {
                break missingId;
            }

            // Reaching this line means all thirty-two lookups succeeded; the root is cast to
            // ConstraintLayout, so a layout whose top element is another type throws
            // ClassCastException.
            return new ZjpkHomeActivityBinding((ConstraintLayout) view, rewardAni, rewardAniSuspend,
                    viewAddHitEndAni, viewAvator, viewAvatorBg, viewBack, viewCenter, viewDailyLabel,
                    viewDailyRewardContainer, viewNick, viewPKContent, viewPkFriendStart, viewPkStart,
                    viewRankCup, viewRecord, viewRemindSwitch, viewRewordInfos, viewRule, viewShare,
                    viewStar1, viewStar2, viewStar3, viewStar4, viewStar5, viewStrengthInfo,
                    viewSubHitEndAni, viewSubHitStartAni, viewWinCoin, viewWinCoinLabel, viewWinCount,
                    viewWinInfo, viewWinTotalLabel);
        }
        // The ID is turned back into its package:type/entry name for a readable message, e.g. a
        // missing rewardAni gives a message ending in id/rewardAni.
        String missingId = view.getResources().getResourceName(id);
        // A NullPointerException is thrown because a required view resolved to null; callers that
        // catch it get the resource name in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjpkHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation instead of passing true, because inflate with attach
        // true returns the parent, not the inflated root that bind needs.
        View root = inflater.inflate(R.layout.zjpk_home_activity, parent, false);
        // parent is dereferenced only on this path, so a null parent works as long as
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing ID throws with the root already attached to
        // parent.
        return bind(root);
    }
}
