/*
 * Exposes the views of the zjpk_match_activity screen through typed final fields on a FrameLayout
 * root. The inflate overloads inflate the layout, optionally attach it to a parent, and delegate
 * to bind. bind looks up eight child views in a fixed order and stops at the first ID that finds
 * nothing. It reports that ID through a NullPointerException carrying its resource name, and
 * otherwise builds the binding. The screen holds a matching container, a fail container with a
 * rematch text and a success animation view.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.widget.PkSuccessAniView;
import com.skyfishjy.library.RippleBackground;

import unnamed.ViewBinding;

public final class ZjpkMatchActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout matchFailContainer;

  @NonNull
  public final ConstraintLayout matchingContainer;

  /**
   * A RippleBackground from the com.skyfishjy library; its type must match the layout's element,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RippleBackground matchingRipple;

  @NonNull
  public final TextView matchingRivalLabel;

  /**
   * Bound from the pk_rematch ID, whose name differs from the field name.
   */
  @NonNull
  public final TextView rematch;

  @NonNull
  public final TextView currMatching;

  /**
   * Custom PkSuccessAniView widget from this module, found by the viewSuccessAniView ID.
   */
  @NonNull
  public final PkSuccessAniView successAniView;

  public ZjpkMatchActivityBinding(@NonNull FrameLayout root, @NonNull ImageView backBtn,
      @NonNull LinearLayout matchFailContainer, @NonNull ConstraintLayout matchingContainer,
      @NonNull RippleBackground matchingRipple, @NonNull TextView matchingRivalLabel,
      @NonNull TextView rematch, @NonNull TextView currMatching,
      @NonNull PkSuccessAniView successAniView) {
    this.root = root;
    this.backBtn = backBtn;
    this.matchFailContainer = matchFailContainer;
    this.matchingContainer = matchingContainer;
    this.matchingRipple = matchingRipple;
    this.matchingRivalLabel = matchingRivalLabel;
    this.rematch = rematch;
    this.currMatching = currMatching;
    this.successAniView = successAniView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZjpkMatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkMatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; when attachToParent is true, a null parent makes the
    // addView call below fail.
    View root = inflater.inflate(R.layout.zjpk_match_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkMatchActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // IDs mix snake_case and view-prefixed camelCase, and each must match the layout exactly or
      // bind throws at that step.
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.match_fail_container;
      LinearLayout matchFailContainer = rootView.findViewById(id);
      if (matchFailContainer == null) {
        break missingId;
      }

      id = R.id.matching_container;
      ConstraintLayout matchingContainer = rootView.findViewById(id);
      if (matchingContainer == null) {
        break missingId;
      }

      id = R.id.matching_ripple;
      RippleBackground matchingRipple = rootView.findViewById(id);
      if (matchingRipple == null) {
        break missingId;
      }

      id = R.id.matching_rival_label;
      TextView matchingRivalLabel = rootView.findViewById(id);
      if (matchingRivalLabel == null) {
        break missingId;
      }

      id = R.id.pk_rematch;
      TextView rematch = rootView.findViewById(id);
      if (rematch == null) {
        break missingId;
      }

      id = R.id.viewCurrMatching;
      TextView currMatching = rootView.findViewById(id);
      if (currMatching == null) {
        break missingId;
      }

      id = R.id.viewSuccessAniView;
      PkSuccessAniView successAniView = rootView.findViewById(id);
      if (successAniView == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order, since several
      // neighbouring parameters share a type, such as the three TextViews.
      return new ZjpkMatchActivityBinding((FrameLayout) rootView, backBtn, matchFailContainer,
          matchingContainer, matchingRipple, matchingRivalLabel, rematch, currMatching,
          successAniView);
    }
    // Only a break leads here, so id names the first missing view; if matching_ripple were absent,
    // its resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
