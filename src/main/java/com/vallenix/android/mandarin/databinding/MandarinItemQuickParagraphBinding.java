/*
 * Binds a quick paragraph item, a ConstraintLayout with content, info and name texts, to typed
 * fields. The inflate methods create the item from its layout and pass the root to bind, which
 * finds the three children and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinItemQuickParagraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  public MandarinItemQuickParagraphBinding(@NonNull ConstraintLayout root,
      @NonNull TextView contentView, @NonNull TextView infoView, @NonNull TextView nameView) {
    this.root = root;
    this.contentView = contentView;
    this.infoView = infoView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MandarinItemQuickParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinItemQuickParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which bind then searches and
    // casts.
    View root = inflater.inflate(R.layout.mandarin_item_quick_paragraph, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinItemQuickParagraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run content, info, then name; on a break id still holds the id whose lookup returned
    // null.
    missingId: {
      id = R.id.viewContent;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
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

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new MandarinItemQuickParagraphBinding((ConstraintLayout) rootView, contentView,
          infoView, nameView);
    }
    // The resource name, such as one ending in id/viewName, identifies which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
