/*
 * Binds the zjtrain_fragment_detail layout to a typed holder exposing its ConstraintLayout root
 * and the RecyclerView found under viewDetailContent. Both inflate overloads funnel into bind,
 * which looks the child up once and throws if it is absent, so a returned instance always has both
 * fields set.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainFragmentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailContent;

  public ZjtrainFragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailContent) {
    this.rootView = rootView;
    this.detailContent = detailContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view; the explicit addView below then attaches it only on request, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.zjtrain_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainFragmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.viewDetailContent;
      RecyclerView detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // before any binding is returned.
      return new ZjtrainFragmentDetailBinding((ConstraintLayout) rootView, detailContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
