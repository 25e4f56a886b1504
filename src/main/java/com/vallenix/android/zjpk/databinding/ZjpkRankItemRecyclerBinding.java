/*
 * Gives typed access to the views of the zjpk_rank_item_recycler layout, so callers read each
 * child from a final field instead of looking it up again. Both inflate methods build the layout
 * and then call bind. bind finds every required child under the root and builds the binding, or
 * throws an exception naming the first id it could not find. getRoot returns the same
 * ConstraintLayout that bind received, ready to be placed in a container.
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

import com.vallenix.android.zjpk.R;

public final class ZjpkRankItemRecyclerBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
   * layout with any other root type fails with a ClassCastException, but only after all eight
   * child lookups have succeeded.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView avatar;

  @NonNull public final View bottomSpace;

  @NonNull public final ConstraintLayout contentContainer;

  @NonNull public final ImageView medal;

  @NonNull public final TextView nick;

  @NonNull public final TextView rankNum;

  @NonNull public final TextView winCount;

  @NonNull public final TextView winLabel;

  public ZjpkRankItemRecyclerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar,
      @NonNull View bottomSpace,
      @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView medal,
      @NonNull TextView nick,
      @NonNull TextView rankNum,
      @NonNull TextView winCount,
      @NonNull TextView winLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomSpace = bottomSpace;
    this.contentContainer = contentContainer;
    this.medal = medal;
    this.nick = nick;
    this.rankNum = rankNum;
    this.winCount = winCount;
    this.winLabel = winLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjpkRankItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot derive layout params from one and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkRankItemRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; the parent only lets the inflater derive layout
    // params. Attaching happens below, and only when asked, so bind always gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.zjpk_rank_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkRankItemRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The viewAvator id fills the avatar field, so a field's name need not match its id.
      id = R.id.viewAvator;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.viewContentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.viewMedal;
      ImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.viewNick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.viewRankNum;
      TextView rankNum = rootView.findViewById(id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.viewWinCount;
      TextView winCount = rootView.findViewById(id);
      if (winCount == null) {
        break missingId;
      }

      id = R.id.viewWinLabel;
      TextView winLabel = rootView.findViewById(id);
      if (winLabel == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups found a view.
      return new ZjpkRankItemRecyclerBinding((ConstraintLayout) rootView, avatar, bottomSpace,
          contentContainer, medal, nick, rankNum, winCount, winLabel);
    }
    // id still holds the lookup that failed, because each break comes right after that id was
    // assigned. If both viewMedal and viewNick are absent, viewMedal is reported because it is
    // checked first. getResourceName gives the full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
