/*
 * Holds typed references to the views of the zjpk_room_activity layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind, or a caller passes an already inflated tree straight to bind. bind resolves
 * every id under the root, and calls the constructor only when all of them resolve; the
 * constructor stores each reference in a final field. A missing id ends binding with a
 * NullPointerException naming that id, so no instance ever exists with an unset view.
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
import androidx.constraintlayout.widget.Guideline;

import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.widget.PkSuccessAniView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.RootViewProvider;

/**
 * Instances never change: each field is final and set once in the constructor, and getRoot returns
 * the same root object that bind received.
 */
public final class ZjpkRoomActivityBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SVGAImageView avatarAni;

    @NonNull
    public final ImageView avatarMine;

    @NonNull
    public final View avatarMineBg;

    @NonNull
    public final ImageView avatarRival;

    @NonNull
    public final View avatarRivalBg;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView dot;

    @NonNull
    public final ImageView giveup;

    /**
     * guideMine and guideRival are Guideline views, but bind looks them up like any other id, so
     * removing either one from the layout makes binding fail.
     */
    @NonNull
    public final Guideline guideMine;

    @NonNull
    public final Guideline guideRival;

    @NonNull
    public final ImageView iconInvite;

    @NonNull
    public final TextView invite;

    @NonNull
    public final ImageView labelMine;

    @NonNull
    public final ImageView labelRival;

    @NonNull
    public final ImageView mineBg;

    @NonNull
    public final TextView minute;

    @NonNull
    public final TextView nickMine;

    @NonNull
    public final TextView nickRival;

    @NonNull
    public final ImageView rivalBg;

    @NonNull
    public final TextView roomLabel;

    @NonNull
    public final TextView second;

    @NonNull
    public final PkSuccessAniView successAniView;

    /**
     * Stores the references as given without checking them; the non-null guarantee for every field
     * comes from bind, which reaches this constructor only after each lookup returned a view.
     */
    public ZjpkRoomActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull SVGAImageView avatarAni,
            @NonNull ImageView avatarMine, @NonNull View avatarMineBg, @NonNull ImageView avatarRival,
            @NonNull View avatarRivalBg, @NonNull ImageView back, @NonNull ConstraintLayout contentContainer,
            @NonNull ImageView dot, @NonNull ImageView giveup, @NonNull Guideline guideMine,
            @NonNull Guideline guideRival, @NonNull ImageView iconInvite, @NonNull TextView invite,
            @NonNull ImageView labelMine, @NonNull ImageView labelRival, @NonNull ImageView mineBg,
            @NonNull TextView minute, @NonNull TextView nickMine, @NonNull TextView nickRival,
            @NonNull ImageView rivalBg, @NonNull TextView roomLabel, @NonNull TextView second,
            @NonNull PkSuccessAniView successAniView) {
        this.rootLayout = rootLayout;
        this.avatarAni = avatarAni;
        this.avatarMine = avatarMine;
        this.avatarMineBg = avatarMineBg;
        this.avatarRival = avatarRival;
        this.avatarRivalBg = avatarRivalBg;
        this.back = back;
        this.contentContainer = contentContainer;
        this.dot = dot;
        this.giveup = giveup;
        this.guideMine = guideMine;
        this.guideRival = guideRival;
        this.iconInvite = iconInvite;
        this.invite = invite;
        this.labelMine = labelMine;
        this.labelRival = labelRival;
        this.mineBg = mineBg;
        this.minute = minute;
        this.nickMine = nickMine;
        this.nickRival = nickRival;
        this.rivalBg = rivalBg;
        this.roomLabel = roomLabel;
        this.second = second;
        this.successAniView = successAniView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view bind received, cast to ConstraintLayout, so it is the same object a
        // caller inflated or passed in.
        return rootLayout;
    }

    @NonNull
    public static ZjpkRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied, and the result is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the inflated layout rather
        // than the parent; the parent, when given, only supplies layout params, and attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.zjpk_room_activity, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; with a null parent
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id still throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ZjpkRoomActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // break missingId skips the return at the end of the block and lands on the throw below,
        // with id still holding the id whose lookup came back null.
        missingId: {
            id = R.id.viewAvatorAni;
            // findViewById searches rootView and its descendants and takes its return type from
            // the local variable, so a view of a different class under this id fails with a
            // ClassCastException instead of a null.
            SVGAImageView avatarAni = rootView.findViewById(id);
            if (avatarAni == null) {
                break missingId;
            }

            id = R.id.viewAvatorMine;
            ImageView avatarMine = rootView.findViewById(id);
            if (avatarMine == null) {
                break missingId;
            }

            id = R.id.viewAvatorMineBg;
            View avatarMineBg = rootView.findViewById(id);
            if (avatarMineBg == null) {
                break missingId;
            }

            id = R.id.viewAvatorRival;
            ImageView avatarRival = rootView.findViewById(id);
            if (avatarRival == null) {
                break missingId;
            }

            id = R.id.viewAvatorRivalBg;
            View avatarRivalBg = rootView.findViewById(id);
            if (avatarRivalBg == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.viewContentContainer;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.viewDot;
            ImageView dot = rootView.findViewById(id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.viewGiveup;
            ImageView giveup = rootView.findViewById(id);
            if (giveup == null) {
                break missingId;
            }

            id = R.id.viewGuideMine;
            Guideline guideMine = rootView.findViewById(id);
            if (guideMine == null) {
                break missingId;
            }

            id = R.id.viewGuideRival;
            Guideline guideRival = rootView.findViewById(id);
            if (guideRival == null) {
                break missingId;
            }

            id = R.id.viewIconInvite;
            ImageView iconInvite = rootView.findViewById(id);
            if (iconInvite == null) {
                break missingId;
            }

            id = R.id.viewInvite;
            TextView invite = rootView.findViewById(id);
            if (invite == null) {
                break missingId;
            }

            id = R.id.viewLabelMine;
            ImageView labelMine = rootView.findViewById(id);
            if (labelMine == null) {
                break missingId;
            }

            id = R.id.viewLabelRival;
            ImageView labelRival = rootView.findViewById(id);
            if (labelRival == null) {
                break missingId;
            }

            id = R.id.viewMineBg;
            ImageView mineBg = rootView.findViewById(id);
            if (mineBg == null) {
                break missingId;
            }

            id = R.id.viewMinute;
            TextView minute = rootView.findViewById(id);
            if (minute == null) {
                break missingId;
            }

            id = R.id.viewNickMine;
            TextView nickMine = rootView.findViewById(id);
            if (nickMine == null) {
                break missingId;
            }

            id = R.id.viewNickRival;
            TextView nickRival = rootView.findViewById(id);
            if (nickRival == null) {
                break missingId;
            }

            id = R.id.viewRivalBg;
            ImageView rivalBg = rootView.findViewById(id);
            if (rivalBg == null) {
                break missingId;
            }

            id = R.id.viewRoomLabel;
            TextView roomLabel = rootView.findViewById(id);
            if (roomLabel == null) {
                break missingId;
            }

            id = R.id.viewSecond;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.viewSuccessAniView;
            PkSuccessAniView successAniView = rootView.findViewById(id);
            if (successAniView == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so binding a tree whose root has
            // another class throws ClassCastException even when every id was found.
            return new ZjpkRoomActivityBinding((ConstraintLayout) rootView, avatarAni, avatarMine, avatarMineBg,
                    avatarRival, avatarRivalBg, back, contentContainer, dot, giveup, guideMine, guideRival, iconInvite,
                    invite, labelMine, labelRival, mineBg, minute, nickMine, nickRival, rivalBg, roomLabel, second,
                    successAniView);
        }
        // Example: if every lookup before viewDot succeeds but viewDot is absent, id equals
        // R.id.viewDot here, and getResourceName returns its full package:type/entry name for the
        // message; when several ids are missing, only the first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
