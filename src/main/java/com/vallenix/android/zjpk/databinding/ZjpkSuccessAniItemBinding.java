/*
 * Binds the zjpk_success_ani_item layout, whose root is a FrameLayout, to thirteen typed child
 * fields. inflate builds the view tree and forwards it to bind; bind looks up the thirteen ids in
 * a fixed order and builds the instance only after every lookup returns a view, so each final
 * field is non-null. The first id that cannot be found stops binding with a NullPointerException
 * carrying that id's resource name. Besides leaf views, the fields include three ConstraintLayout
 * groups and an SVGAImageView, all reached by the same lookup.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.RootViewProvider;

/**
 * getRoot hands back the root as FrameLayout, matching the cast in bind, so callers get that type
 * without a cast of their own.
 */
public final class ZjpkSuccessAniItemBinding implements RootViewProvider {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView bgIconBottomLeft;

    @NonNull
    public final ImageView bgIconBottomRight;

    @NonNull
    public final ImageView bgIconTopLeft;

    /**
     * The three ConstraintLayout fields are looked up under the root like any leaf view, so
     * findViewById finds them at whatever depth the layout nests them.
     */
    @NonNull
    public final ConstraintLayout matchSuccContainer;

    @NonNull
    public final ImageView myAvatar;

    @NonNull
    public final ImageView myAvatarBg;

    @NonNull
    public final TextView myName;

    @NonNull
    public final ConstraintLayout myPkInfo;

    @NonNull
    public final SVGAImageView pkCountDownAnim;

    @NonNull
    public final ImageView rivalAvatar;

    @NonNull
    public final ImageView rivalAvatarBg;

    @NonNull
    public final TextView rivalName;

    @NonNull
    public final ConstraintLayout rivalPkInfo;

    /**
     * Accepts any references without checks; only bind ensures that none of them is null, so
     * direct callers must keep that rule themselves.
     */
    public ZjpkSuccessAniItemBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView bgIconBottomLeft,
            @NonNull ImageView bgIconBottomRight, @NonNull ImageView bgIconTopLeft,
            @NonNull ConstraintLayout matchSuccContainer, @NonNull ImageView myAvatar, @NonNull ImageView myAvatarBg,
            @NonNull TextView myName, @NonNull ConstraintLayout myPkInfo, @NonNull SVGAImageView pkCountDownAnim,
            @NonNull ImageView rivalAvatar, @NonNull ImageView rivalAvatarBg, @NonNull TextView rivalName,
            @NonNull ConstraintLayout rivalPkInfo) {
        this.rootLayout = rootLayout;
        this.bgIconBottomLeft = bgIconBottomLeft;
        this.bgIconBottomRight = bgIconBottomRight;
        this.bgIconTopLeft = bgIconTopLeft;
        this.matchSuccContainer = matchSuccContainer;
        this.myAvatar = myAvatar;
        this.myAvatarBg = myAvatarBg;
        this.myName = myName;
        this.myPkInfo = myPkInfo;
        this.pkCountDownAnim = pkCountDownAnim;
        this.rivalAvatar = rivalAvatar;
        this.rivalAvatarBg = rivalAvatarBg;
        this.rivalName = rivalName;
        this.rivalPkInfo = rivalPkInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZjpkSuccessAniItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjpkSuccessAniItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated FrameLayout as the return value; attaching through
        // addView afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zjpk_success_ani_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjpkSuccessAniItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // Each failed lookup breaks to the statement after this labeled block, skipping the
        // constructor call, while id keeps the value of the failed lookup.
        missingId: {
            id = R.id.bg_icon_bottom_left;
            ImageView bgIconBottomLeft = rootView.findViewById(id);
            if (bgIconBottomLeft == null) {
                break missingId;
            }

            id = R.id.bg_icon_bottom_right;
            ImageView bgIconBottomRight = rootView.findViewById(id);
            if (bgIconBottomRight == null) {
                break missingId;
            }

            id = R.id.bg_icon_top_left;
            ImageView bgIconTopLeft = rootView.findViewById(id);
            if (bgIconTopLeft == null) {
                break missingId;
            }

            id = R.id.match_succ_container;
            ConstraintLayout matchSuccContainer = rootView.findViewById(id);
            if (matchSuccContainer == null) {
                break missingId;
            }

            id = R.id.my_avatar;
            ImageView myAvatar = rootView.findViewById(id);
            if (myAvatar == null) {
                break missingId;
            }

            id = R.id.my_avatar_bg;
            ImageView myAvatarBg = rootView.findViewById(id);
            if (myAvatarBg == null) {
                break missingId;
            }

            id = R.id.my_name;
            TextView myName = rootView.findViewById(id);
            if (myName == null) {
                break missingId;
            }

            id = R.id.my_pk_info;
            ConstraintLayout myPkInfo = rootView.findViewById(id);
            if (myPkInfo == null) {
                break missingId;
            }

            id = R.id.pk_count_down_anim;
            // The SVGAImageView comes from the same generic findViewById call; a view of another
            // class under pk_count_down_anim would raise ClassCastException at this assignment
            // instead of reaching the null check.
            SVGAImageView pkCountDownAnim = rootView.findViewById(id);
            if (pkCountDownAnim == null) {
                break missingId;
            }

            id = R.id.rival_avatar;
            ImageView rivalAvatar = rootView.findViewById(id);
            if (rivalAvatar == null) {
                break missingId;
            }

            id = R.id.rival_avatar_bg;
            ImageView rivalAvatarBg = rootView.findViewById(id);
            if (rivalAvatarBg == null) {
                break missingId;
            }

            id = R.id.rival_name;
            TextView rivalName = rootView.findViewById(id);
            if (rivalName == null) {
                break missingId;
            }

            id = R.id.rival_pk_info;
            ConstraintLayout rivalPkInfo = rootView.findViewById(id);
            if (rivalPkInfo == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout means a tree whose root has another class throws
            // ClassCastException even after all thirteen lookups succeeded.
            return new ZjpkSuccessAniItemBinding((FrameLayout) rootView, bgIconBottomLeft, bgIconBottomRight,
                    bgIconTopLeft, matchSuccContainer, myAvatar, myAvatarBg, myName, myPkInfo, pkCountDownAnim,
                    rivalAvatar, rivalAvatarBg, rivalName, rivalPkInfo);
        }
        // Example: with bg_icon_bottom_left present but bg_icon_bottom_right absent, id is
        // R.id.bg_icon_bottom_right here and its package:type/entry name is appended to the
        // message; ids later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
