/*
 * Turns the zjkpxx_layout_schedule layout into an object whose final fields hold the
 * ConstraintLayout root and five children found by id, among them a RecyclerView. inflate creates
 * the tree and passes its root to bind, which checks the children in a fixed order, throws a
 * NullPointerException naming the first absent id, and otherwise builds the instance.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.BindingRoot;

public final class ZjkpxxLayoutScheduleBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View containerBg;

  @NonNull
  public final TextView day;

  @NonNull
  public final RecyclerView scheduleContent;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Takes the views without checks; bind is what ensures each one is non-null.
   */
  public ZjkpxxLayoutScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View containerBg, @NonNull TextView day, @NonNull RecyclerView scheduleContent,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.back = back;
    this.containerBg = containerBg;
    this.day = day;
    this.scheduleContent = scheduleContent;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkpxxLayoutScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkpxxLayoutScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done by addView
    // so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.zjkpxx_layout_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkpxxLayoutScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Setting id before each lookup lets a break report the failing view. For example, if only
    // viewDay is absent, back and containerBg are found, the break leaves id at R.id.viewDay, and
    // the return is skipped.
    missingId: {
      id = R.id.viewBack;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.viewContainerBg;
      View containerBg = rootView.findViewById(id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.viewDay;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.viewScheduleContent;
      RecyclerView scheduleContent = rootView.findViewById(id);
      if (scheduleContent == null) {
        break missingId;
      }

      id = R.id.viewTopContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ZjkpxxLayoutScheduleBinding((ConstraintLayout) rootView, back, containerBg, day,
          scheduleContent, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
