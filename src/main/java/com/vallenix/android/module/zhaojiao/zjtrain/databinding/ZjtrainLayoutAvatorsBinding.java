/*
 * Holds a ConstraintLayout with five ImageViews, viewAvator1 through viewAvator5, from
 * zjtrain_layout_avators. It can be inflated alone, and ZjtrainItemHomeListBinding also calls bind
 * on a container inside its own row. bind requires all five images and reports the first missing
 * one by resource name.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainLayoutAvatorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * avator1 to avator5 map one to one onto viewAvator1 to viewAvator5; all five must exist, so the
   * slot count is fixed by this class.
   */
  @NonNull
  public final ImageView avator1;

  @NonNull
  public final ImageView avator2;

  @NonNull
  public final ImageView avator3;

  @NonNull
  public final ImageView avator4;

  @NonNull
  public final ImageView avator5;

  public ZjtrainLayoutAvatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avator1, @NonNull ImageView avator2, @NonNull ImageView avator3,
      @NonNull ImageView avator4, @NonNull ImageView avator5) {
    this.rootView = rootView;
    this.avator1 = avator1;
    this.avator2 = avator2;
    this.avator3 = avator3;
    this.avator4 = avator4;
    this.avator5 = avator5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainLayoutAvatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainLayoutAvatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjtrain_layout_avators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainLayoutAvatorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its ID.
    int id;
    missingId: {
      // Checked in numeric order: with both viewAvator2 and viewAvator4 missing, the block exits
      // after the second lookup and the error names viewAvator2.
      id = R.id.viewAvator1;
      ImageView avator1 = rootView.findViewById(id);
      if (avator1 == null) {
        break missingId;
      }

      id = R.id.viewAvator2;
      ImageView avator2 = rootView.findViewById(id);
      if (avator2 == null) {
        break missingId;
      }

      id = R.id.viewAvator3;
      ImageView avator3 = rootView.findViewById(id);
      if (avator3 == null) {
        break missingId;
      }

      id = R.id.viewAvator4;
      ImageView avator4 = rootView.findViewById(id);
      if (avator4 == null) {
        break missingId;
      }

      id = R.id.viewAvator5;
      ImageView avator5 = rootView.findViewById(id);
      if (avator5 == null) {
        break missingId;
      }

      // When called from ZjtrainItemHomeListBinding this cast applies to the avatar container, so
      // that container, not the row root, must be a ConstraintLayout.
      return new ZjtrainLayoutAvatorsBinding((ConstraintLayout) rootView, avator1, avator2, avator3,
          avator4, avator5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
