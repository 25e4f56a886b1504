/*
 * Holds direct references to the views of the zjpk_layout_reward layout, so callers reach them
 * through fields instead of repeated ID lookups. Both inflate overloads inflate that layout and
 * pass the result to bind. bind finds the four child views by ID and either builds the binding or
 * throws, naming the missing ID. getRoot returns the outer FrameLayout for placing into a window
 * or container.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.zjpk.R;

import unnamed.ViewBinding;

/**
 * Every reference is fixed at construction and never looked up again, so later changes to the view
 * tree are not reflected here.
 */
public final class ZjpkLayoutRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView memberTip;

  /**
   * Typed as plain View, so a caller needing a subclass API must cast it.
   */
  @NonNull
  public final View receive;

  @NonNull
  public final TextView receiveBg;

  @NonNull
  public final TextView reject;

  public ZjpkLayoutRewardBinding(@NonNull FrameLayout root, @NonNull TextView memberTip,
      @NonNull View receive, @NonNull TextView receiveBg, @NonNull TextView reject) {
    this.root = root;
    this.memberTip = memberTip;
    this.receive = receive;
    this.receiveBg = receiveBg;
    this.reject = reject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZjpkLayoutRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkLayoutRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters; attaching happens
    // below through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zjpk_layout_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkLayoutRewardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.viewMemberTip;
      TextView memberTip = rootView.findViewById(id);
      if (memberTip == null) {
        break missingId;
      }

      id = R.id.viewReceive;
      View receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.viewReceiveBg;
      TextView receiveBg = rootView.findViewById(id);
      if (receiveBg == null) {
        break missingId;
      }

      id = R.id.viewReject;
      TextView reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // once all four IDs are found.
      return new ZjpkLayoutRewardBinding((FrameLayout) rootView, memberTip, receive, receiveBg,
          reject);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, a
    // missing viewReceive produces the message with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
