/*
 * Wraps zjtrain_layout_tag, whose root is itself a TextView with no child lookups. bind therefore
 * only checks for a null root and casts, and the binding exposes nothing beyond getRoot.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainLayoutTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ZjtrainLayoutTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjtrain_layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainLayoutTagBinding bind(@NonNull View rootView) {
    // With no child IDs to search, a null root is the only missing-view case, so it is reported by
    // parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any class other than TextView throws ClassCastException here.
    return new ZjtrainLayoutTagBinding((TextView) rootView);
  }
}
