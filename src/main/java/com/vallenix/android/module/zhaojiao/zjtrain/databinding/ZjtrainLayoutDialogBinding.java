/*
 * Binds zjtrain_layout_dialog, a FrameLayout holding a viewBuy TextView, a viewClose ImageView and
 * a viewTitle TextView. Both inflate overloads delegate to bind, which finds the three children in
 * that order and throws naming the first one missing.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainLayoutDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  public ZjtrainLayoutDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView buy,
      @NonNull ImageView close, @NonNull TextView title) {
    this.rootView = rootView;
    this.buy = buy;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the view after inflation and needs a non-null parent; false
    // leaves it detached for the caller to place.
    View root = inflater.inflate(R.layout.zjtrain_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainLayoutDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.viewBuy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The same R.id.viewTitle is used by ZjtrainItemDetailBinding; because each bind searches
      // only beneath its own rootView, the shared ID resolves separately in each layout.
      id = R.id.viewTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout, matching getRoot's return type; a different top
      // element throws ClassCastException.
      return new ZjtrainLayoutDialogBinding((FrameLayout) rootView, buy, close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
