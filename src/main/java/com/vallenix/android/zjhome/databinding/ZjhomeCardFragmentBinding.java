/*
 * Binds the zjhome_card_fragment layout. inflate builds the layout and hands its root to bind,
 * which finds a ProgressBar, a TextView and a TreeViewList by id and stores them, with the
 * RelativeLayout root, in final fields. bind can also be called on a root inflated elsewhere, and
 * on either path a child that is not found ends in a NullPointerException naming its id.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.uni.ui.treeview.TreeViewList;
import com.vallenix.android.zjhome.R;

public final class ZjhomeCardFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TreeViewList tiHomeTreeView;

  public ZjhomeCardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull TreeViewList tiHomeTreeView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tiHomeTreeView = tiHomeTreeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjhomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjhomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attaching is done in the next step. Passing true for attachToParent with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.zjhome_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjhomeCardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If loading_progress is found but loading_text is not, the
    // block is left with id still set to R.id.loading_text, and the tree view is never searched.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.ti_home_tree_view;
      TreeViewList tiHomeTreeView = rootView.findViewById(id);
      if (tiHomeTreeView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ZjhomeCardFragmentBinding((RelativeLayout) rootView, loadingProgress, loadingText,
          tiHomeTreeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
