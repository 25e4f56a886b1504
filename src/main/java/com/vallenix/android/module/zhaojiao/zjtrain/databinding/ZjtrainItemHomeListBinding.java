/*
 * Binds one zjtrain_item_home_list row: text views for name, short name, date and study count, a
 * LinearLayout of tags, and an avatar strip held as its own ZjtrainLayoutAvatorsBinding. bind
 * resolves the strip's container first and hands it to that class's bind, then looks up the
 * remaining views in order, so a row instance carries a fully bound nested holder. A failure
 * anywhere, including inside the nested bind, aborts the whole row with a NullPointerException.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainItemHomeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested holder rather than a single view; its root is the view found under viewAvatorContainer,
   * so that view must meet ZjtrainLayoutAvatorsBinding's own rules.
   */
  @NonNull
  public final ZjtrainLayoutAvatorsBinding avators;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView studyNum;

  @NonNull
  public final LinearLayout tagGroup;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainNameSimple;

  public ZjtrainItemHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZjtrainLayoutAvatorsBinding avators, @NonNull TextView date,
      @NonNull TextView studyNum, @NonNull LinearLayout tagGroup, @NonNull TextView trainName,
      @NonNull TextView trainNameSimple) {
    this.rootView = rootView;
    this.avators = avators;
    this.date = date;
    this.studyNum = studyNum;
    this.tagGroup = tagGroup;
    this.trainName = trainName;
    this.trainNameSimple = trainNameSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zjtrain_item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainItemHomeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.viewAvatorContainer;
      View avatorContainer = rootView.findViewById(id);
      if (avatorContainer == null) {
        break missingId;
      }
      // The container must be a ConstraintLayout holding viewAvator1 to viewAvator5; if one is
      // absent the nested bind throws with that avatar's ID, and the fields below are never
      // checked.
      ZjtrainLayoutAvatorsBinding avators = ZjtrainLayoutAvatorsBinding.bind(avatorContainer);

      // Lookups resume on rootView, not on the avatar container, so these IDs are searched across
      // the whole row.
      id = R.id.viewDate;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.viewStudyNum;
      TextView studyNum = rootView.findViewById(id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.viewTagGroup;
      LinearLayout tagGroup = rootView.findViewById(id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.viewTrainName;
      TextView trainName = rootView.findViewById(id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.viewTrainNameSimple;
      TextView trainNameSimple = rootView.findViewById(id);
      if (trainNameSimple == null) {
        break missingId;
      }

      // Only reached when the nested bind and all five later lookups succeeded; the root cast
      // expects a ConstraintLayout.
      return new ZjtrainItemHomeListBinding((ConstraintLayout) rootView, avators, date, studyNum,
          tagGroup, trainName, trainNameSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
