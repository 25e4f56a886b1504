/*
 * Binds the zjhome_footer layout, whose ConstraintLayout root holds one required TextView,
 * viewMore. inflate builds the layout and passes the root to bind, which looks that view up and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zjhome.R;

public final class ZjhomeFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewMore;

  public ZjhomeFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjhomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjhomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and adding happens separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.zjhome_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjhomeFooterBinding bind(@NonNull View rootView) {
    int id = R.id.viewMore;
    TextView viewMore = rootView.findViewById(id);
    if (viewMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a root of another type throws ClassCastException only
    // once viewMore has been found.
    return new ZjhomeFooterBinding((ConstraintLayout) rootView, viewMore);
  }
}
