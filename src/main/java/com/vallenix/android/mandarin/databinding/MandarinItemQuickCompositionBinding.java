/*
 * Binds a quick composition item, a ConstraintLayout with a LinearLayout container plus info and
 * name texts, to typed fields. The inflate methods create the item and pass its root to bind,
 * which finds the three children and either builds the binding or throws a NullPointerException
 * naming the first missing id. The container is held as a LinearLayout, so callers can add child
 * views to it after binding.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinItemQuickCompositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  public MandarinItemQuickCompositionBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout contentContainer, @NonNull TextView infoView,
      @NonNull TextView nameView) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.infoView = infoView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MandarinItemQuickCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinItemQuickCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the item root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.mandarin_item_quick_composition, parent, false);
    // With attachToParent true the parent must be non-null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinItemQuickCompositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is container, info, then name; a break leaves id on the first one not found,
    // and later ones are not checked.
    missingId: {
      id = R.id.viewContentContainer;
      // The view with this id must be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MandarinItemQuickCompositionBinding((ConstraintLayout) rootView, contentContainer,
          infoView, nameView);
    }
    // The message uses the resource name, for example one ending in id/viewInfo, so a missing
    // child is easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
