/*
 * Binds the seven views of the zjtrain_activity_mine layout: a back button, a list inside a
 * refresh container, and a no-data group with an image and text. inflate creates the layout and
 * delegates to bind, which finds the six children by id, stopping at the first one missing and
 * throwing a NullPointerException with that id's resource name. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.vallenix.android.zhaojiao.common.widget.ZJSmartRefreshLayout;

public final class ZjtrainActivityMineBinding implements ViewBinding {
  /**
   * The layout root, a ConstraintLayout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id back, not viewBack as in the other bindings.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView content;

  /**
   * Found under id viewNodata.
   */
  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final ConstraintLayout noDataContainer;

  @NonNull
  public final TextView noDataInfo;

  @NonNull
  public final ZJSmartRefreshLayout smartRefresh;

  /**
   * Keeps the given views as they are; bind supplies ones it has already checked for null.
   */
  public ZjtrainActivityMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView content,
      @NonNull ImageView noDataImage, @NonNull ConstraintLayout noDataContainer,
      @NonNull TextView noDataInfo, @NonNull ZJSmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.noDataImage = noDataImage;
    this.noDataContainer = noDataContainer;
    this.noDataInfo = noDataInfo;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.zjtrain_activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainActivityMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break carries the id that failed. For example, a layout
    // lacking viewNodataInfo exits here with R.id.viewNodataInfo.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.viewNodata;
      ImageView noDataImage = rootView.findViewById(id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.viewNodataContainer;
      ConstraintLayout noDataContainer = rootView.findViewById(id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.viewNodataInfo;
      TextView noDataInfo = rootView.findViewById(id);
      if (noDataInfo == null) {
        break missingId;
      }

      id = R.id.viewSmart;
      ZJSmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ZjtrainActivityMineBinding((ConstraintLayout) rootView, backButton, content,
          noDataImage, noDataContainer, noDataInfo, smartRefresh);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
