/*
 * Binds the zjhome_fragment_material layout, whose ConstraintLayout root holds a
 * FloatingAudioView, a RecyclerView and a SmartRefreshLayout. inflate builds the layout and passes
 * the root to bind, which finds the three children by id in a fixed order and wraps them with the
 * root in a holder of final fields. The first child that is not found ends bind with a
 * NullPointerException naming its id.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZjhomeFragmentMaterialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingAudioView floatingAudioView;

  @NonNull
  public final RecyclerView viewHomeContent;

  @NonNull
  public final SmartRefreshLayout viewMaterialSmart;

  public ZjhomeFragmentMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingAudioView floatingAudioView, @NonNull RecyclerView viewHomeContent,
      @NonNull SmartRefreshLayout viewMaterialSmart) {
    this.rootView = rootView;
    this.floatingAudioView = floatingAudioView;
    this.viewHomeContent = viewHomeContent;
    this.viewMaterialSmart = viewMaterialSmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjhomeFragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjhomeFragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater create fitting layout params, and adding is done
    // afterwards. So attachToParent true requires a non-null parent, and a missing child is
    // reported after the root has already been added.
    View root = inflater.inflate(R.layout.zjhome_fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjhomeFragmentMaterialBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are matched anywhere in the root's subtree, so these views need not be direct children
      // of the ConstraintLayout. A match of another view class throws ClassCastException on
      // assignment.
      id = R.id.floating_audio_view;
      FloatingAudioView floatingAudioView = rootView.findViewById(id);
      if (floatingAudioView == null) {
        break missingId;
      }

      id = R.id.viewHomeContent;
      RecyclerView viewHomeContent = rootView.findViewById(id);
      if (viewHomeContent == null) {
        break missingId;
      }

      id = R.id.viewMaterialSmart;
      SmartRefreshLayout viewMaterialSmart = rootView.findViewById(id);
      if (viewMaterialSmart == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ZjhomeFragmentMaterialBinding((ConstraintLayout) rootView, floatingAudioView,
          viewHomeContent, viewMaterialSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
