/*
 * Gives field access to the views of the zjpk_layout_rewardinfo layout, rooted in a
 * ConstraintLayout. The inflate overloads inflate that layout and pass it to bind. bind resolves
 * the image, the two plain divider-style views and the linear container by ID, then constructs the
 * binding. The first absent ID is turned into a NullPointerException carrying its resource name.
 * getRoot returns the same ConstraintLayout so the caller can add it to a container.
 */
package com.vallenix.android.zjpk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.R;

import unnamed.ViewBinding;

public final class ZjpkLayoutRewardinfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView fbBg;

  /**
   * Both line and progressLine are bare View references; anything beyond generic View calls needs
   * a cast by the caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View progressLine;

  /**
   * Bound from the viewWardContainer ID; the field keeps that spelling.
   */
  @NonNull
  public final LinearLayout wardContainer;

  public ZjpkLayoutRewardinfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView fbBg,
      @NonNull View line, @NonNull View progressLine, @NonNull LinearLayout wardContainer) {
    this.root = root;
    this.fbBg = fbBg;
    this.line = line;
    this.progressLine = progressLine;
    this.wardContainer = wardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZjpkLayoutRewardinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkLayoutRewardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.zjpk_layout_rewardinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkLayoutRewardinfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup overwrites id before calling findViewById, which searches rootView and its
    // descendants, so the exception path always sees the ID being searched.
    missingId: {
      id = R.id.viewFbBg;
      ImageView fbBg = rootView.findViewById(id);
      if (fbBg == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.viewProgressLine;
      View progressLine = rootView.findViewById(id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.viewWardContainer;
      LinearLayout wardContainer = rootView.findViewById(id);
      if (wardContainer == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other type fails here even
      // when every child exists.
      return new ZjpkLayoutRewardinfoBinding((ConstraintLayout) rootView, fbBg, line, progressLine,
          wardContainer);
    }
    // getResourceName returns a package:type/entry string, so the message identifies the missing
    // view without the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
