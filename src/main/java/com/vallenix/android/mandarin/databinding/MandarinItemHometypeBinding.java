/*
 * Binds a home type item layout, a FrameLayout holding an icon, a name and a count, to typed
 * fields. Inflation always goes through bind, which finds the three children under the root and
 * fails on the first one absent. A binding holds one view tree for its whole life, so a holder
 * keeps its binding with the row it inflated.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinItemHometypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView typeIconView;

  @NonNull
  public final TextView typeNameView;

  @NonNull
  public final TextView typeNumView;

  public MandarinItemHometypeBinding(@NonNull FrameLayout root, @NonNull ImageView typeIconView,
      @NonNull TextView typeNameView, @NonNull TextView typeNumView) {
    this.root = root;
    this.typeIconView = typeIconView;
    this.typeNameView = typeNameView;
    this.typeNumView = typeNumView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MandarinItemHometypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinItemHometypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the item's root rather than the parent, and bind
    // must receive that root.
    View root = inflater.inflate(R.layout.mandarin_item_hometype, parent, false);
    // Adding only when asked lets a list adapter inflate with its parent for layout params and
    // leave attaching to the list.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinItemHometypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id set to the view that was not found; typeIconView is checked first, then
    // name, then count.
    missingId: {
      id = R.id.viewTypeIcon;
      ImageView typeIconView = rootView.findViewById(id);
      if (typeIconView == null) {
        break missingId;
      }

      id = R.id.viewTypeName;
      TextView typeNameView = rootView.findViewById(id);
      if (typeNameView == null) {
        break missingId;
      }

      id = R.id.viewTypeNum;
      TextView typeNumView = rootView.findViewById(id);
      if (typeNumView == null) {
        break missingId;
      }

      // Root must be a FrameLayout, or the cast throws ClassCastException.
      return new MandarinItemHometypeBinding((FrameLayout) rootView, typeIconView, typeNameView,
          typeNumView);
    }
    // The resource name, ending for example in id/viewTypeNum, makes the thrown message show which
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
