/*
 * Binds the syllable practice screen layout to typed fields so callers reach its five child views
 * without repeated lookups. Both inflate methods and direct calls to bind end in bind, which finds
 * every required child under the given root and then either builds the binding or throws. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.vallenix.android.mandarin.databinding;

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

import com.vallenix.android.mandarin.R;

public final class MandarinActivityLayoutSyllablePractiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final TextView pyView;

  @NonNull
  public final View selectSectionView;

  @NonNull
  public final ImageView selectedIconView;

  /**
   * Stores the views as given and checks nothing; bind is the path that ensures none is null.
   */
  public MandarinActivityLayoutSyllablePractiseBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backView, @NonNull RecyclerView contentView, @NonNull TextView pyView,
      @NonNull View selectSectionView, @NonNull ImageView selectedIconView) {
    this.root = root;
    this.backView = backView;
    this.contentView = contentView;
    this.pyView = pyView;
    this.selectSectionView = selectSectionView;
    this.selectedIconView = selectedIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MandarinActivityLayoutSyllablePractiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinActivityLayoutSyllablePractiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of the parent, which
    // bind needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.mandarin_activity_layout_syllable_practise, parent, false
    );
    // A true flag needs a non-null parent, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinActivityLayoutSyllablePractiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was missing;
    // lookups run in field order and only the first missing one is reported.
    missingId: {
      id = R.id.viewBack;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RecyclerView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.viewPY;
      TextView pyView = rootView.findViewById(id);
      if (pyView == null) {
        break missingId;
      }

      id = R.id.viewSelectSection;
      View selectSectionView = rootView.findViewById(id);
      if (selectSectionView == null) {
        break missingId;
      }

      id = R.id.viewSelectedIcon;
      ImageView selectedIconView = rootView.findViewById(id);
      if (selectedIconView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MandarinActivityLayoutSyllablePractiseBinding((ConstraintLayout) rootView,
          backView, contentView, pyView, selectSectionView, selectedIconView);
    }
    // getResourceName turns the numeric id into a readable name, so a missing back view gives a
    // message ending in id/viewBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
