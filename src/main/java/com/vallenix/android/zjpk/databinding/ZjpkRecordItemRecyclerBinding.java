/*
 * Gives typed access to the views of the zjpk_record_item_recycler layout, whose root is a
 * RelativeLayout containing a ConstraintLayout and several text views. The inflate methods build
 * the layout and pass its root to bind. bind finds the six required children in a fixed order
 * before constructing the binding. If a child is missing, bind stops and throws an exception
 * naming that child's resource, so callers either get every field filled or no binding at all.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjpk.R;

public final class ZjpkRecordItemRecyclerBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that type.
   * bind casts the passed view to RelativeLayout, so a root of another type throws a
   * ClassCastException.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView addLabel;

  /**
   * This nested container is found by the viewContentContainer id under the root. Its type must be
   * ConstraintLayout or a subclass, otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull public final ConstraintLayout contentContainer;

  @NonNull public final TextView reward;

  @NonNull public final TextView rewardCount;

  @NonNull public final TextView time;

  @NonNull public final TextView winCount;

  public ZjpkRecordItemRecyclerBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView addLabel,
      @NonNull ConstraintLayout contentContainer,
      @NonNull TextView reward,
      @NonNull TextView rewardCount,
      @NonNull TextView time,
      @NonNull TextView winCount) {
    this.rootView = rootView;
    this.addLabel = addLabel;
    this.contentContainer = contentContainer;
    this.reward = reward;
    this.rewardCount = rewardCount;
    this.time = time;
    this.winCount = winCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjpkRecordItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkRecordItemRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root for bind. The root
    // is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.zjpk_record_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkRecordItemRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each step assigns id and then searches the root and its descendants. The first null breaks
    // out with id still naming that view.
    missingId: {
      id = R.id.viewAddLabel;
      TextView addLabel = rootView.findViewById(id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.viewContentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.viewReward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.viewRewardCount;
      TextView rewardCount = rootView.findViewById(id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.viewTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewWinCount;
      TextView winCount = rootView.findViewById(id);
      if (winCount == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeeded.
      return new ZjpkRecordItemRecyclerBinding((RelativeLayout) rootView, addLabel,
          contentContainer, reward, rewardCount, time, winCount);
    }
    // If, say, both viewReward and viewTime are absent, only viewReward is reported, since it is
    // checked first. The message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
