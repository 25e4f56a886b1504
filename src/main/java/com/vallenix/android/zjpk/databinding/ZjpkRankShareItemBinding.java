/*
 * Gives typed access to the 21 child views of the zjpk_rank_share_item layout plus its
 * ConstraintLayout root. The inflate methods build that layout and pass its root to bind. bind
 * looks up each child in a fixed order and stops at the first one that is absent. It then throws
 * an exception carrying that view's resource name, so a partly built binding is never returned.
 * Once built, every field is final and refers to a view inside the same inflated tree.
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

public final class ZjpkRankShareItemBinding implements ViewBinding {
  /**
   * This is the root that was passed to bind, cast to ConstraintLayout. A layout whose root is
   * another view type passes every lookup and then fails on that cast with a ClassCastException.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView avatar;

  @NonNull public final TextView contentTitle;

  @NonNull public final TextView defeatInfoLabel;

  /**
   * divider and dividerVertical are typed as plain View, so any view class with these ids
   * satisfies them. Fields typed ImageView or TextView need that class or a subclass, and a
   * mismatch shows up as a ClassCastException at the assignment in bind, not as a missing view.
   */
  @NonNull public final View divider;

  @NonNull public final View dividerVertical;

  @NonNull public final TextView joinInfoLabel;

  @NonNull public final TextView label;

  @NonNull public final ImageView qrCode;

  @NonNull public final ImageView qrCodeBg;

  @NonNull public final TextView rank;

  @NonNull public final ImageView rankIcon;

  @NonNull public final TextView rankLabel;

  @NonNull public final ImageView readLabel;

  @NonNull public final TextView studyInfoLabel;

  @NonNull public final TextView summaryInfoLabel;

  @NonNull public final ImageView title;

  @NonNull public final ImageView top;

  @NonNull public final TextView winCount;

  @NonNull public final ImageView winIcon;

  @NonNull public final TextView winPrefix;

  @NonNull public final TextView winSuffix;

  public ZjpkRankShareItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView contentTitle,
      @NonNull TextView defeatInfoLabel,
      @NonNull View divider,
      @NonNull View dividerVertical,
      @NonNull TextView joinInfoLabel,
      @NonNull TextView label,
      @NonNull ImageView qrCode,
      @NonNull ImageView qrCodeBg,
      @NonNull TextView rank,
      @NonNull ImageView rankIcon,
      @NonNull TextView rankLabel,
      @NonNull ImageView readLabel,
      @NonNull TextView studyInfoLabel,
      @NonNull TextView summaryInfoLabel,
      @NonNull ImageView title,
      @NonNull ImageView top,
      @NonNull TextView winCount,
      @NonNull ImageView winIcon,
      @NonNull TextView winPrefix,
      @NonNull TextView winSuffix) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentTitle = contentTitle;
    this.defeatInfoLabel = defeatInfoLabel;
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.joinInfoLabel = joinInfoLabel;
    this.label = label;
    this.qrCode = qrCode;
    this.qrCodeBg = qrCodeBg;
    this.rank = rank;
    this.rankIcon = rankIcon;
    this.rankLabel = rankLabel;
    this.readLabel = readLabel;
    this.studyInfoLabel = studyInfoLabel;
    this.summaryInfoLabel = summaryInfoLabel;
    this.title = title;
    this.top = top;
    this.winCount = winCount;
    this.winIcon = winIcon;
    this.winPrefix = winPrefix;
    this.winSuffix = winSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjpkRankShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkRankShareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root, not the parent.
    // A parent that is passed still shapes the root's layout params. Adding the root to the parent
    // is done explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.zjpk_rank_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkRankShareItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. findViewById searches the root and its descendants.
    missingId: {
      // The viewAvator id fills the avatar field.
      id = R.id.viewAvator;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.viewContentTitle;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.viewDefeatInfoLabel;
      TextView defeatInfoLabel = rootView.findViewById(id);
      if (defeatInfoLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewDividerVertical;
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.viewJoinInfoLabel;
      TextView joinInfoLabel = rootView.findViewById(id);
      if (joinInfoLabel == null) {
        break missingId;
      }

      id = R.id.viewLabel;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.viewQrCode;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.viewQrCodeBg;
      ImageView qrCodeBg = rootView.findViewById(id);
      if (qrCodeBg == null) {
        break missingId;
      }

      id = R.id.viewRank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.viewRankIcon;
      ImageView rankIcon = rootView.findViewById(id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.viewRankLabel;
      TextView rankLabel = rootView.findViewById(id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.viewReadLabel;
      ImageView readLabel = rootView.findViewById(id);
      if (readLabel == null) {
        break missingId;
      }

      id = R.id.viewStudyInfoLabel;
      TextView studyInfoLabel = rootView.findViewById(id);
      if (studyInfoLabel == null) {
        break missingId;
      }

      id = R.id.viewSummaryInfoLabel;
      TextView summaryInfoLabel = rootView.findViewById(id);
      if (summaryInfoLabel == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewWinCount;
      TextView winCount = rootView.findViewById(id);
      if (winCount == null) {
        break missingId;
      }

      id = R.id.viewWinIcon;
      ImageView winIcon = rootView.findViewById(id);
      if (winIcon == null) {
        break missingId;
      }

      id = R.id.viewWinPrefix;
      TextView winPrefix = rootView.findViewById(id);
      if (winPrefix == null) {
        break missingId;
      }

      // The viewWinSurfix id fills the winSuffix field. The id in the layout must keep this
      // spelling, or the lookup returns null and bind throws.
      id = R.id.viewWinSurfix;
      TextView winSuffix = rootView.findViewById(id);
      if (winSuffix == null) {
        break missingId;
      }

      // This line is reached only when all 21 lookups returned a view. The arguments follow the
      // constructor's parameter order, which matches the field order.
      return new ZjpkRankShareItemBinding((ConstraintLayout) rootView, avatar, contentTitle,
          defeatInfoLabel, divider, dividerVertical, joinInfoLabel, label, qrCode, qrCodeBg, rank,
          rankIcon, rankLabel, readLabel, studyInfoLabel, summaryInfoLabel, title, top, winCount,
          winIcon, winPrefix, winSuffix);
    }
    // For example, if viewQrCode is absent, the message ends with its full package:id/viewQrCode
    // name. A later absent view such as viewTop is never reported in the same call, because lookup
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
