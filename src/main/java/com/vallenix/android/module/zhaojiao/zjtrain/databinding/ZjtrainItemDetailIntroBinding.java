/*
 * Exposes the zjtrain_item_detail_intro layout as a ConstraintLayout root with a viewDescription
 * TextView and a viewDetailBg ImageView. Inflation and binding are split so a caller can either
 * create the view here or bind one it already holds; both paths go through bind, which fails fast
 * with the missing view's resource name.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainItemDetailIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView detailBg;

  public ZjtrainItemDetailIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView detailBg) {
    this.rootView = rootView;
    this.description = description;
    this.detailBg = detailBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainItemDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainItemDetailIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in the inflater call and handled by addView afterwards, which
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.zjtrain_item_detail_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainItemDetailIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.viewDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // findViewById infers ImageView from the variable type; a view with this ID of another class
      // makes the assignment throw ClassCastException instead of reaching the null check.
      id = R.id.viewDetailBg;
      ImageView detailBg = rootView.findViewById(id);
      if (detailBg == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root cast expects a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ZjtrainItemDetailIntroBinding((ConstraintLayout) rootView, description, detailBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
