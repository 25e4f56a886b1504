/*
 * Wraps an item layout whose root is itself the assist image, so there are no child lookups and
 * bind cannot fail on a missing ID.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjke.R;

public final class ZjkeItemAssistBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView assistImage;

  public ZjkeItemAssistBinding(@NonNull ImageView rootView, @NonNull ImageView assistImage) {
    this.rootView = rootView;
    this.assistImage = assistImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkeItemAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkeItemAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the image, not the parent. Passing
    // true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zjke_item_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkeItemAssistBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // assistImage and rootView are the same object. A root that is not an ImageView throws
    // ClassCastException here.
    ImageView assistImage = (ImageView) rootView;

    return new ZjkeItemAssistBinding((ImageView) rootView, assistImage);
  }
}
