/*
 * Binds the origin preview layout, exposing its ConstraintLayout root, an ImageView, a
 * LinearLayout, a RecyclerView and a second ConstraintLayout as final fields. inflate builds the
 * tree and hands its root to bind. bind resolves the four children by id in declaration order and
 * either returns a complete instance or throws, naming the first id it could not find.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;

public final class MandarinActivityLayoutOriginPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final RecyclerView viewNoticeContent;

  @NonNull
  public final ConstraintLayout viewTop;

  public MandarinActivityLayoutOriginPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewContainer,
      @NonNull RecyclerView viewNoticeContent, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewContainer = viewContainer;
    this.viewNoticeContent = viewNoticeContent;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandarinActivityLayoutOriginPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinActivityLayoutOriginPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below; with attachToParent true and a null
    // parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.mandarin_activity_layout_origin_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinActivityLayoutOriginPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewNoticeContent;
      RecyclerView viewNoticeContent = rootView.findViewById(id);
      if (viewNoticeContent == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another class fails
      // here with ClassCastException.
      return new MandarinActivityLayoutOriginPreviewBinding((ConstraintLayout) rootView, viewBack,
          viewContainer, viewNoticeContent, viewTop);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.viewNoticeContent if
    // the RecyclerView was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
