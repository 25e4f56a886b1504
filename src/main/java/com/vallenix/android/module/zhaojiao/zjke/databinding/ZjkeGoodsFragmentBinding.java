/*
 * Inflates or wraps the goods fragment layout and exposes its root and the assist image as typed
 * fields. Both inflate overloads end in bind, which looks up the one required child and then
 * either builds the holder or throws, naming the resource ID it could not find.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjke.R;

public final class ZjkeGoodsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView viewAssist;

  public ZjkeGoodsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView viewAssist) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.viewAssist = viewAssist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkeGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkeGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the returned view stays the inflated root and not
    // the parent. Attaching only afterwards keeps bind working on the root. Passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zjke_goods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkeGoodsFragmentBinding bind(@NonNull View rootView) {
    // containerLayout is the root itself, so the two fields hold one object. The cast runs before
    // any lookup, so a root of another type throws ClassCastException rather than the missing-view
    // exception.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    // Any required child view that is absent ends in the exception below.
    int id;
    missingId: {
      id = R.id.viewAssist;
      ImageView viewAssist = rootView.findViewById(id);
      if (viewAssist == null) {
        break missingId;
      }

      return new ZjkeGoodsFragmentBinding((ConstraintLayout) rootView, containerLayout, viewAssist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
