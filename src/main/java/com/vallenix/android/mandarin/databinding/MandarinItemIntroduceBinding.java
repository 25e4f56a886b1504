/*
 * Binds an introduce item layout, a ConstraintLayout row with an arrow, a name and an order text,
 * to typed fields. The inflate methods create the row from its layout and hand its root to bind,
 * which finds each required child and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinItemIntroduceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView orderView;

  public MandarinItemIntroduceBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView arrowView, @NonNull TextView nameView, @NonNull TextView orderView) {
    this.root = root;
    this.arrowView = arrowView;
    this.nameView = nameView;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MandarinItemIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so the returned view is the row itself; the flag below decides
    // whether it is added.
    View root = inflater.inflate(R.layout.mandarin_item_introduce, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinItemIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are tried as arrow, name, then order; the first null lookup breaks out with id still
    // holding that id.
    missingId: {
      id = R.id.viewArrow;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      TextView orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MandarinItemIntroduceBinding((ConstraintLayout) rootView, arrowView, nameView,
          orderView);
    }
    // The exception message carries the full resource name, for example one ending in
    // id/viewOrder, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
