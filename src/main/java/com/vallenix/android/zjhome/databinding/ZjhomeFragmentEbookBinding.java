/*
 * Binds the zjhome_fragment_ebook layout, a FrameLayout root holding a RecyclerView and a
 * ZJSmartRefreshLayout. inflate builds the layout and hands the root to bind, which checks both
 * children by id and returns a holder of final fields. contentContainer is not looked up; it is
 * the root itself, so it and rootView are one object.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zhaojiao.common.widget.ZJSmartRefreshLayout;
import com.vallenix.android.zjhome.R;

public final class ZjhomeFragmentEbookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView viewEbookContent;

  @NonNull
  public final ZJSmartRefreshLayout viewEbookSmart;

  public ZjhomeFragmentEbookBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView viewEbookContent,
      @NonNull ZJSmartRefreshLayout viewEbookSmart) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.viewEbookContent = viewEbookContent;
    this.viewEbookSmart = viewEbookSmart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjhomeFragmentEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjhomeFragmentEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjhome_fragment_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjhomeFragmentEbookBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when both children exist, and the missing-view NullPointerException
    // is never reached.
    FrameLayout contentContainer = (FrameLayout) rootView;

    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.viewEbookContent;
      RecyclerView viewEbookContent = rootView.findViewById(id);
      if (viewEbookContent == null) {
        break missingId;
      }

      id = R.id.viewEbookSmart;
      ZJSmartRefreshLayout viewEbookSmart = rootView.findViewById(id);
      if (viewEbookSmart == null) {
        break missingId;
      }

      return new ZjhomeFragmentEbookBinding((FrameLayout) rootView, contentContainer,
          viewEbookContent, viewEbookSmart);
    }
    // id holds whichever of the two lookups returned null first; if viewEbookContent is missing,
    // viewEbookSmart is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
