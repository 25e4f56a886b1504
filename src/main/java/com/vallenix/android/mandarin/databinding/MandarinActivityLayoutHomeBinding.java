/*
 * Gives the home screen's layout a typed handle: its ConstraintLayout root and six child views sit
 * in final fields, filled once and never reassigned. Both inflate methods build the view tree and
 * then pass its root to bind, which callers may also use directly on a tree they already hold.
 * bind looks the children up by id in a fixed order and returns an instance only if every one is
 * found. The first absent id ends the search and becomes the exception message.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinActivityLayoutHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewExerciseOrigin;

  @NonNull
  public final ImageView viewExerciseQuick;

  @NonNull
  public final View viewOriginRight;

  @NonNull
  public final View viewQuickLeft;

  @NonNull
  public final RecyclerView viewTypeContent;

  /**
   * Nothing here checks for null; the guarantee that every field is set comes from bind, which
   * only calls this after all lookups succeed.
   */
  public MandarinActivityLayoutHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBack, @NonNull ImageView viewExerciseOrigin,
      @NonNull ImageView viewExerciseQuick, @NonNull View viewOriginRight,
      @NonNull View viewQuickLeft, @NonNull RecyclerView viewTypeContent) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewExerciseOrigin = viewExerciseOrigin;
    this.viewExerciseQuick = viewExerciseQuick;
    this.viewOriginRight = viewOriginRight;
    this.viewQuickLeft = viewQuickLeft;
    this.viewTypeContent = viewTypeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandarinActivityLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, the layout's root params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinActivityLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching happens through the addView below, so a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mandarin_activity_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinActivityLayoutHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw with id still set to the view that was absent.
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewExerciseOrigin;
      ImageView viewExerciseOrigin = rootView.findViewById(id);
      if (viewExerciseOrigin == null) {
        break missingId;
      }

      id = R.id.viewExerciseQuick;
      ImageView viewExerciseQuick = rootView.findViewById(id);
      if (viewExerciseQuick == null) {
        break missingId;
      }

      id = R.id.viewOriginRight;
      View viewOriginRight = rootView.findViewById(id);
      if (viewOriginRight == null) {
        break missingId;
      }

      id = R.id.viewQuickLeft;
      View viewQuickLeft = rootView.findViewById(id);
      if (viewQuickLeft == null) {
        break missingId;
      }

      id = R.id.viewTypeContent;
      RecyclerView viewTypeContent = rootView.findViewById(id);
      if (viewTypeContent == null) {
        break missingId;
      }

      return new MandarinActivityLayoutHomeBinding((ConstraintLayout) rootView, viewBack,
          viewExerciseOrigin, viewExerciseQuick, viewOriginRight, viewQuickLeft, viewTypeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
