/*
 * Wraps one zjtrain_item_class row: a ConstraintLayout root holding the viewClass TextView and the
 * viewSelecteDot view. Callers either inflate a fresh row or hand an existing root to bind, which
 * resolves both children in a fixed order and stops at the first one it cannot find.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainItemClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView classText;

  @NonNull
  public final View selectedDot;

  public ZjtrainItemClassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classText,
      @NonNull View selectedDot) {
    this.rootView = rootView;
    this.classText = classText;
    this.selectedDot = selectedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjtrain_item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the row was attached, so attachment never changes which children
    // are required.
    return bind(root);
  }

  @NonNull
  public static ZjtrainItemClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.viewClass;
      TextView classText = rootView.findViewById(id);
      if (classText == null) {
        break missingId;
      }

      // Reached only after viewClass was found; id is reassigned before each lookup so the error
      // path below names exactly the view that failed.
      id = R.id.viewSelecteDot;
      View selectedDot = rootView.findViewById(id);
      if (selectedDot == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element has that type; a
      // different root fails here with ClassCastException.
      return new ZjtrainItemClassBinding((ConstraintLayout) rootView, classText, selectedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
