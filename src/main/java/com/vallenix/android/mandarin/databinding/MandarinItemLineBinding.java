/*
 * Binds a line item layout with a content text and an order text to typed fields under a
 * ConstraintLayout root. Inflation and direct binding both end in bind, which finds the two
 * children and builds the binding, or throws a NullPointerException naming the first missing id.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinItemLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView orderView;

  public MandarinItemLineBinding(@NonNull ConstraintLayout root, @NonNull TextView contentView,
      @NonNull TextView orderView) {
    this.root = root;
    this.contentView = contentView;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MandarinItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the row's own root, the view bind casts and
    // searches.
    View root = inflater.inflate(R.layout.mandarin_item_line, parent, false);
    // Only when attachToParent is true is the row added here, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinItemLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Content is looked up before order, so if both were missing the message names only the
    // content id.
    missingId: {
      id = R.id.viewContent;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      TextView orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new MandarinItemLineBinding((ConstraintLayout) rootView, contentView, orderView);
    }
    // Turns the id left after the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
