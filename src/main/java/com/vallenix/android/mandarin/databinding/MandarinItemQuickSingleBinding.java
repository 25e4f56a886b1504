/*
 * Binds a quick single item, a LinearLayout holding a SyllableCellView with info and name texts,
 * to typed fields. The inflate methods create the item and pass its root to bind, which finds the
 * three children and builds the binding, or throws a NullPointerException naming the first id not
 * found.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableCellView;

public final class MandarinItemQuickSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SyllableCellView cellView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  public MandarinItemQuickSingleBinding(@NonNull LinearLayout root,
      @NonNull SyllableCellView cellView, @NonNull TextView infoView, @NonNull TextView nameView) {
    this.root = root;
    this.cellView = cellView;
    this.infoView = infoView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MandarinItemQuickSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinItemQuickSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the LinearLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.mandarin_item_quick_single, parent, false);
    // Only a true flag adds the root here, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinItemQuickSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run cell, info, then name; a break leaves id on the first view not found.
    missingId: {
      // The cell view sits under the viewContent id, so a message about a missing cell names
      // viewContent.
      id = R.id.viewContent;
      // The view with this id must be a SyllableCellView, or the assignment throws
      // ClassCastException.
      SyllableCellView cellView = rootView.findViewById(id);
      if (cellView == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      TextView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MandarinItemQuickSingleBinding((LinearLayout) rootView, cellView, infoView,
          nameView);
    }
    // Converts the id left after the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
