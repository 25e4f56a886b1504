/*
 * Binds the views of the zjpk_rank_activity screen to final fields so callers avoid individual ID
 * lookups. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * fourteen children in a fixed order and builds the binding from them. It throws a
 * NullPointerException naming the first ID with no match. The screen has a header with back and
 * share images, today and current-week labels with a selector, a list, a no-data label, and a
 * bottom panel for the user's own rank and round count.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zjpk.R;

import unnamed.ViewBinding;

public final class ZjpkRankActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from viewAvatorMine; the field name uses a different spelling from the ID.
   */
  @NonNull
  public final ImageView avatarMine;

  @NonNull
  public final ImageView back;

  /**
   * A RecyclerView found by viewContent; an adapter and layout manager must be attached by the
   * caller before it shows rows.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView currWeekRank;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView noData;

  /**
   * A nested ConstraintLayout inside the root, holding rankMine, rankMineLabel, roundCount,
   * roundLabel and avatarMine only if the layout nests them there; bind finds them from the root
   * regardless.
   */
  @NonNull
  public final ConstraintLayout rankBottom;

  @NonNull
  public final TextView rankMine;

  @NonNull
  public final TextView rankMineLabel;

  @NonNull
  public final TextView roundCount;

  @NonNull
  public final TextView roundLabel;

  /**
   * Plain View found by viewSelector; callers get only generic View methods without a cast.
   */
  @NonNull
  public final View selector;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView todayRank;

  /**
   * Parameter order must match the call in bind; the many adjacent TextView parameters would
   * accept a swapped argument without a compile error.
   */
  public ZjpkRankActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarMine,
      @NonNull ImageView back, @NonNull RecyclerView content, @NonNull TextView currWeekRank,
      @NonNull View divider, @NonNull TextView noData, @NonNull ConstraintLayout rankBottom,
      @NonNull TextView rankMine, @NonNull TextView rankMineLabel, @NonNull TextView roundCount,
      @NonNull TextView roundLabel, @NonNull View selector, @NonNull ImageView share,
      @NonNull TextView todayRank) {
    this.root = root;
    this.avatarMine = avatarMine;
    this.back = back;
    this.content = content;
    this.currWeekRank = currWeekRank;
    this.divider = divider;
    this.noData = noData;
    this.rankBottom = rankBottom;
    this.rankMine = rankMine;
    this.rankMineLabel = rankMineLabel;
    this.roundCount = roundCount;
    this.roundLabel = roundLabel;
    this.selector = selector;
    this.share = share;
    this.todayRank = todayRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZjpkRankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkRankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zjpk_rank_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkRankActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The fourteen lookups run alphabetically by ID name after the view prefix; the order
      // matters only for which missing ID is reported first.
      id = R.id.viewAvatorMine;
      ImageView avatarMine = rootView.findViewById(id);
      if (avatarMine == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.viewCurrWeekRank;
      TextView currWeekRank = rootView.findViewById(id);
      if (currWeekRank == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.viewRankBottom;
      ConstraintLayout rankBottom = rootView.findViewById(id);
      if (rankBottom == null) {
        break missingId;
      }

      id = R.id.viewRankMine;
      TextView rankMine = rootView.findViewById(id);
      if (rankMine == null) {
        break missingId;
      }

      id = R.id.viewRankMineLabel;
      TextView rankMineLabel = rootView.findViewById(id);
      if (rankMineLabel == null) {
        break missingId;
      }

      id = R.id.viewRoundCount;
      TextView roundCount = rootView.findViewById(id);
      if (roundCount == null) {
        break missingId;
      }

      id = R.id.viewRoundLabel;
      TextView roundLabel = rootView.findViewById(id);
      if (roundLabel == null) {
        break missingId;
      }

      id = R.id.viewSelector;
      View selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.viewShare;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.viewTodayRank;
      TextView todayRank = rootView.findViewById(id);
      if (todayRank == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a different root type throws ClassCastException at
      // this cast after all lookups succeed.
      return new ZjpkRankActivityBinding((ConstraintLayout) rootView, avatarMine, back, content,
          currWeekRank, divider, noData, rankBottom, rankMine, rankMineLabel, roundCount, roundLabel,
          selector, share, todayRank);
    }
    // id keeps the value from the failed check; for example, with viewNoData absent, the message
    // ends in that ID's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
