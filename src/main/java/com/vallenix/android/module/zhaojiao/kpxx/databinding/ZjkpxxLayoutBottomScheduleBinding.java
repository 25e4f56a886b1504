/*
 * Turns the zjkpxx_layout_bottom_schedule layout into an object whose final fields hold thirteen
 * child views found by id, plus the root, which is stored twice as rootView and rootContainer.
 * inflate builds the tree and passes its root to bind, which can also take a root inflated
 * elsewhere. bind checks each child in a fixed order, throws a NullPointerException naming the
 * first absent id, and otherwise calls the constructor. Field names drop the view prefix their ids
 * carry (commit is found under viewCommit), so renaming an id means changing its lookup here.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.BindingRoot;

public final class ZjkpxxLayoutBottomScheduleBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView keyBoard;

  @NonNull
  public final ImageView keyBoardIcon;

  @NonNull
  public final RoundCornerButton masterAgain;

  @NonNull
  public final RoundCornerButton masterNext;

  @NonNull
  public final ConstraintLayout masterResultContainer;

  @NonNull
  public final ConstraintLayout masterWordModeContainer;

  @NonNull
  public final View nextArea;

  @NonNull
  public final View preArea;

  @NonNull
  public final ConstraintLayout quickModeBottomContainer;

  @NonNull
  public final ImageView right;

  /**
   * Holds the root itself rather than a child, so it is never looked up and can never be the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Assigns each argument to its field without checks; when built through bind, no argument is
   * null and rootView and rootContainer are the same object.
   */
  public ZjkpxxLayoutBottomScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commit, @NonNull ImageView eye, @NonNull TextView info,
      @NonNull TextView keyBoard, @NonNull ImageView keyBoardIcon,
      @NonNull RoundCornerButton masterAgain, @NonNull RoundCornerButton masterNext,
      @NonNull ConstraintLayout masterResultContainer,
      @NonNull ConstraintLayout masterWordModeContainer, @NonNull View nextArea,
      @NonNull View preArea, @NonNull ConstraintLayout quickModeBottomContainer,
      @NonNull ImageView right, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.commit = commit;
    this.eye = eye;
    this.info = info;
    this.keyBoard = keyBoard;
    this.keyBoardIcon = keyBoardIcon;
    this.masterAgain = masterAgain;
    this.masterNext = masterNext;
    this.masterResultContainer = masterResultContainer;
    this.masterWordModeContainer = masterWordModeContainer;
    this.nextArea = nextArea;
    this.preArea = preArea;
    this.quickModeBottomContainer = quickModeBottomContainer;
    this.right = right;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkpxxLayoutBottomScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkpxxLayoutBottomScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params suited to it, while
    // attaching stays false so the returned view is the layout root that bind expects; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.zjkpxx_layout_bottom_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkpxxLayoutBottomScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id at the view that failed
    // and skips the return below.
    missingId: {
      id = R.id.viewCommit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.viewEye;
      ImageView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.viewKeyBoard;
      TextView keyBoard = rootView.findViewById(id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.viewKeyBoardIcon;
      ImageView keyBoardIcon = rootView.findViewById(id);
      if (keyBoardIcon == null) {
        break missingId;
      }

      id = R.id.viewMasterAgain;
      RoundCornerButton masterAgain = rootView.findViewById(id);
      if (masterAgain == null) {
        break missingId;
      }

      id = R.id.viewMasterNext;
      RoundCornerButton masterNext = rootView.findViewById(id);
      if (masterNext == null) {
        break missingId;
      }

      id = R.id.viewMasterResultContainer;
      ConstraintLayout masterResultContainer = rootView.findViewById(id);
      if (masterResultContainer == null) {
        break missingId;
      }

      id = R.id.viewMasterWordModeContainer;
      ConstraintLayout masterWordModeContainer = rootView.findViewById(id);
      if (masterWordModeContainer == null) {
        break missingId;
      }

      id = R.id.viewNextArea;
      View nextArea = rootView.findViewById(id);
      if (nextArea == null) {
        break missingId;
      }

      id = R.id.viewPreArea;
      View preArea = rootView.findViewById(id);
      if (preArea == null) {
        break missingId;
      }

      id = R.id.viewQuickModeBottomContainer;
      ConstraintLayout quickModeBottomContainer = rootView.findViewById(id);
      if (quickModeBottomContainer == null) {
        break missingId;
      }

      id = R.id.viewRight;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ZjkpxxLayoutBottomScheduleBinding((ConstraintLayout) rootView, commit, eye, info,
          keyBoard, keyBoardIcon, masterAgain, masterNext, masterResultContainer,
          masterWordModeContainer, nextArea, preArea, quickModeBottomContainer, right,
          rootContainer);
    }
    // getResourceName gives the full name in package:type/entry form, so when the eye image is
    // absent the message ends in id/viewEye rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
