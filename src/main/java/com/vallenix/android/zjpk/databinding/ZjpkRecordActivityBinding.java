/*
 * Gives typed access to the views of the zjpk_record_activity layout: a back image, a RecyclerView
 * for content, and a text view for the no-data state. The inflate methods create that layout and
 * hand its root to bind. bind checks the three required children in order and throws an exception
 * naming the first missing id. Otherwise it returns a binding whose root is the layout's
 * ConstraintLayout.
 */
package com.vallenix.android.zjpk.databinding;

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

import com.vallenix.android.zjpk.R;

public final class ZjpkRecordActivityBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final RecyclerView content;

  @NonNull public final TextView noData;

  public ZjpkRecordActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull RecyclerView content,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjpkRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkRecordActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs. Any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.zjpk_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkRecordActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is set before every lookup, so when a lookup comes back null the label break leaves id
    // pointing at that view. It is then turned into a resource name for the message.
    missingId: {
      id = R.id.viewBack;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type passes all three
      // lookups and then throws a ClassCastException here.
      return new ZjpkRecordActivityBinding((ConstraintLayout) rootView, back, content, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
