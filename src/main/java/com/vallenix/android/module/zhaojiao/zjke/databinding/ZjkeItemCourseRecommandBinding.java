/*
 * Binds the recommended course item: a cover image, title, price, a flow layout of tags, and three
 * avatar images with three mask images. inflate first produces an unattached root and hands it to
 * bind. bind resolves all ten children in a fixed order and builds the holder only after every
 * lookup succeeds, so a partly bound instance is never returned.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjke.R;
import com.vallenix.android.ui.FbFlowLayout;

public final class ZjkeItemCourseRecommandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final FbFlowLayout tags;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final ImageView viewMask1;

  @NonNull
  public final ImageView viewMask2;

  @NonNull
  public final ImageView viewMask3;

  @NonNull
  public final TextView viewPrice;

  @NonNull
  public final TextView viewTitle;

  /**
   * Stores the views as given, with no lookup or null check. Callers that skip bind carry the
   * non-null contract themselves, and because many parameters share a type, swapped arguments
   * still compile.
   */
  public ZjkeItemCourseRecommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3,
      @NonNull FbFlowLayout tags, @NonNull ImageView viewImg, @NonNull ImageView viewMask1,
      @NonNull ImageView viewMask2, @NonNull ImageView viewMask3, @NonNull TextView viewPrice,
      @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.tags = tags;
    this.viewImg = viewImg;
    this.viewMask1 = viewMask1;
    this.viewMask2 = viewMask2;
    this.viewMask3 = viewMask3;
    this.viewPrice = viewPrice;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkeItemCourseRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkeItemCourseRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // while bind still gets the root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zjke_item_course_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkeItemCourseRecommandBinding bind(@NonNull View rootView) {
    // Any required child view that is absent ends in the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. Lookups
    // run in declaration order, so if avatar2 and tags are both absent, the message names avatar2.
    missingId: {
      id = R.id.avatar1;
      ImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.tags;
      // The generic findViewById result is cast to FbFlowLayout on assignment. A view with this ID
      // of another type throws ClassCastException instead of taking the missing-view path.
      FbFlowLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView viewImg = rootView.findViewById(id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewMask1;
      ImageView viewMask1 = rootView.findViewById(id);
      if (viewMask1 == null) {
        break missingId;
      }

      id = R.id.viewMask2;
      ImageView viewMask2 = rootView.findViewById(id);
      if (viewMask2 == null) {
        break missingId;
      }

      id = R.id.viewMask3;
      ImageView viewMask3 = rootView.findViewById(id);
      if (viewMask3 == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      TextView viewPrice = rootView.findViewById(id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ZjkeItemCourseRecommandBinding((ConstraintLayout) rootView, avatar1, avatar2,
          avatar3, tags, viewImg, viewMask1, viewMask2, viewMask3, viewPrice, viewTitle);
    }
    // getResourceName turns the int back into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
