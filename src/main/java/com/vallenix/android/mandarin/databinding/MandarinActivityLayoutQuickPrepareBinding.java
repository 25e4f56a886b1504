/*
 * Binds the quick-prepare layout: a ConstraintLayout root with three ImageViews and three
 * TextViews held in final fields. Either inflate overload creates the view tree and passes the
 * root to bind, and bind can also be called on an existing tree. Lookups run in field order. The
 * first id that findViewById cannot resolve stops the search and is reported in a
 * NullPointerException, so a constructed binding has every view set.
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
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinActivityLayoutQuickPrepareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final TextView viewPrepare;

  @NonNull
  public final ImageView viewPrepareBg;

  @NonNull
  public final TextView viewPrepareLabel;

  @NonNull
  public final TextView viewPrepareRule;

  @NonNull
  public final ImageView viewTopBg;

  /**
   * Plain field assignment with no validation; bind supplies only non-null views.
   */
  public MandarinActivityLayoutQuickPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBack, @NonNull TextView viewPrepare, @NonNull ImageView viewPrepareBg,
      @NonNull TextView viewPrepareLabel, @NonNull TextView viewPrepareRule,
      @NonNull ImageView viewTopBg) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewPrepare = viewPrepare;
    this.viewPrepareBg = viewPrepareBg;
    this.viewPrepareLabel = viewPrepareLabel;
    this.viewPrepareRule = viewPrepareRule;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandarinActivityLayoutQuickPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinActivityLayoutQuickPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only influences the root's
    // layout params, and addView below attaches it, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mandarin_activity_layout_quick_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinActivityLayoutQuickPrepareBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the throw, with id left at the view
    // just looked up.
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewPrepare;
      TextView viewPrepare = rootView.findViewById(id);
      if (viewPrepare == null) {
        break missingId;
      }

      id = R.id.viewPrepareBg;
      ImageView viewPrepareBg = rootView.findViewById(id);
      if (viewPrepareBg == null) {
        break missingId;
      }

      id = R.id.viewPrepareLabel;
      TextView viewPrepareLabel = rootView.findViewById(id);
      if (viewPrepareLabel == null) {
        break missingId;
      }

      id = R.id.viewPrepareRule;
      TextView viewPrepareRule = rootView.findViewById(id);
      if (viewPrepareRule == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      ImageView viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a ConstraintLayout.
      return new MandarinActivityLayoutQuickPrepareBinding((ConstraintLayout) rootView, viewBack,
          viewPrepare, viewPrepareBg, viewPrepareLabel, viewPrepareRule, viewTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
