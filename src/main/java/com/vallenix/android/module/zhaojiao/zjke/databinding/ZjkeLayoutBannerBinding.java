/*
 * Binds the banner layout: a FrameLayout root holding an icon and a text view. bind takes the root
 * as containerLayout first, then resolves the two children by the IDs viewBannerIcon and
 * viewContent. The field names therefore differ from the IDs they come from.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjke.R;

public final class ZjkeLayoutBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView content;

  public ZjkeLayoutBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView bannerIcon,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.bannerIcon = bannerIcon;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkeLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkeLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached gives the root the parent's layout params, while
    // bind still gets the root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zjke_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkeLayoutBannerBinding bind(@NonNull View rootView) {
    // containerLayout and rootView end up as the same FrameLayout. The cast runs before any
    // lookup, so a wrong root type throws ClassCastException instead of the missing-view
    // exception.
    FrameLayout containerLayout = (FrameLayout) rootView;

    // Any required child view that is absent ends in the exception below.
    int id;
    missingId: {
      id = R.id.viewBannerIcon;
      ImageView bannerIcon = rootView.findViewById(id);
      if (bannerIcon == null) {
        break missingId;
      }

      // If the icon is found but this text is not, id now holds viewContent and the message names
      // viewContent.
      id = R.id.viewContent;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new ZjkeLayoutBannerBinding((FrameLayout) rootView, containerLayout, bannerIcon,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
