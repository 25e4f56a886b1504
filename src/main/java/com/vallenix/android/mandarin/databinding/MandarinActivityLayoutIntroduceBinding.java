/*
 * Binds the introduce screen's layout: a ConstraintLayout root plus fifteen child views, among
 * them a RecyclerView, a FrameLayout and a nested ConstraintLayout, exposed as final fields.
 * Callers get an instance from inflate, which creates the tree and delegates to bind, or from bind
 * on an existing tree. bind walks the fifteen ids in the order the fields are declared. It stops
 * at the first one the tree lacks and throws with that id's resource name, so a returned binding
 * never holds a null view.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinActivityLayoutIntroduceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewBottom;

  @NonNull
  public final ImageView viewBottomSpace;

  @NonNull
  public final RecyclerView viewContent;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewInfo;

  @NonNull
  public final ConstraintLayout viewInfoBg;

  @NonNull
  public final TextView viewInfoLabel;

  @NonNull
  public final TextView viewNum;

  @NonNull
  public final TextView viewNumLabel;

  @NonNull
  public final TextView viewStudy;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final TextView viewTitleLabel;

  @NonNull
  public final FrameLayout viewTopContainer;

  @NonNull
  public final View viewVertical;

  /**
   * Takes views already resolved and only stores them; it does no lookups or null checks, leaving
   * bind as the place those happen.
   */
  public MandarinActivityLayoutIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBack, @NonNull ImageView viewBottom,
      @NonNull ImageView viewBottomSpace, @NonNull RecyclerView viewContent,
      @NonNull ImageView viewImg, @NonNull TextView viewInfo,
      @NonNull ConstraintLayout viewInfoBg, @NonNull TextView viewInfoLabel,
      @NonNull TextView viewNum, @NonNull TextView viewNumLabel, @NonNull TextView viewStudy,
      @NonNull TextView viewTitle, @NonNull TextView viewTitleLabel,
      @NonNull FrameLayout viewTopContainer, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
    this.viewBottomSpace = viewBottomSpace;
    this.viewContent = viewContent;
    this.viewImg = viewImg;
    this.viewInfo = viewInfo;
    this.viewInfoBg = viewInfoBg;
    this.viewInfoLabel = viewInfoLabel;
    this.viewNum = viewNum;
    this.viewNumLabel = viewNumLabel;
    this.viewStudy = viewStudy;
    this.viewTitle = viewTitle;
    this.viewTitleLabel = viewTitleLabel;
    this.viewTopContainer = viewTopContainer;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandarinActivityLayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is neither attached nor given params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinActivityLayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for resolving the root's layout params; attaching
    // is done separately below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mandarin_activity_layout_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinActivityLayoutIntroduceBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once control leaves the block early, it identifies
    // exactly which view was not found.
    int id;
    // Order matters for the error only: if both viewInfo and viewTitle were absent, the break at
    // viewInfo fires first and viewTitle is never looked up.
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ImageView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      ImageView viewBottomSpace = rootView.findViewById(id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RecyclerView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView viewImg = rootView.findViewById(id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      TextView viewInfo = rootView.findViewById(id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewInfoBg;
      // findViewById is generic, so the implicit cast to ConstraintLayout happens on this
      // assignment; if the id named some other view class, this line throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout viewInfoBg = rootView.findViewById(id);
      if (viewInfoBg == null) {
        break missingId;
      }

      id = R.id.viewInfoLabel;
      TextView viewInfoLabel = rootView.findViewById(id);
      if (viewInfoLabel == null) {
        break missingId;
      }

      id = R.id.viewNum;
      TextView viewNum = rootView.findViewById(id);
      if (viewNum == null) {
        break missingId;
      }

      id = R.id.viewNumLabel;
      TextView viewNumLabel = rootView.findViewById(id);
      if (viewNumLabel == null) {
        break missingId;
      }

      id = R.id.viewStudy;
      TextView viewStudy = rootView.findViewById(id);
      if (viewStudy == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleLabel;
      TextView viewTitleLabel = rootView.findViewById(id);
      if (viewTitleLabel == null) {
        break missingId;
      }

      id = R.id.viewTopContainer;
      FrameLayout viewTopContainer = rootView.findViewById(id);
      if (viewTopContainer == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = rootView.findViewById(id);
      if (viewVertical == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast of rootView assumes the
      // layout's outermost element is a ConstraintLayout.
      return new MandarinActivityLayoutIntroduceBinding((ConstraintLayout) rootView, viewBack,
          viewBottom, viewBottomSpace, viewContent, viewImg, viewInfo, viewInfoBg, viewInfoLabel,
          viewNum, viewNumLabel, viewStudy, viewTitle, viewTitleLabel, viewTopContainer,
          viewVertical);
    }
    // getResourceName yields a name of the form package:id/entry, so the message shows which
    // layout id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
