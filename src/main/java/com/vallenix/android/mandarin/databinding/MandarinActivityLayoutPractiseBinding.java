/*
 * Binds the practise screen's layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * and holds ten child views including RecordAniView and TabIndicatorView instances. inflate
 * creates the tree and always finishes in bind. bind looks each child up by id, in field order,
 * and builds the instance only once all ten are found; otherwise it throws with the first absent
 * id's resource name. getRoot returns that LinearLayout as the top of the whole tree.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.ui.exercise.widget.RecordAniView;
import com.vallenix.android.mandarin.ui.exercise.widget.TabIndicatorView;

public final class MandarinActivityLayoutPractiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final TextView viewNext;

  @NonNull
  public final View viewPos;

  @NonNull
  public final RecordAniView viewRecordAni;

  @NonNull
  public final TextView viewRecordLabel;

  @NonNull
  public final TextView viewSecond;

  @NonNull
  public final TabIndicatorView viewTabIndicator;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Stores each given view unchanged; null safety of these arguments depends on callers going
   * through bind.
   */
  public MandarinActivityLayoutPractiseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewBack, @NonNull FrameLayout viewContainer, @NonNull TextView viewNext,
      @NonNull View viewPos, @NonNull RecordAniView viewRecordAni,
      @NonNull TextView viewRecordLabel, @NonNull TextView viewSecond,
      @NonNull TabIndicatorView viewTabIndicator, @NonNull TextView viewTitle,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewContainer = viewContainer;
    this.viewNext = viewNext;
    this.viewPos = viewPos;
    this.viewRecordAni = viewRecordAni;
    this.viewRecordLabel = viewRecordLabel;
    this.viewSecond = viewSecond;
    this.viewTabIndicator = viewTabIndicator;
    this.viewTitle = viewTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandarinActivityLayoutPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinActivityLayoutPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching forced off and the parent kept only for layout params; the addView
    // below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.mandarin_activity_layout_practise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinActivityLayoutPractiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewNext;
      TextView viewNext = rootView.findViewById(id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.viewPos;
      View viewPos = rootView.findViewById(id);
      if (viewPos == null) {
        break missingId;
      }

      id = R.id.viewRecordAni;
      // Assigning to RecordAniView casts the found view, so the element under this id must be that
      // custom class or a subclass, else ClassCastException is thrown here.
      RecordAniView viewRecordAni = rootView.findViewById(id);
      if (viewRecordAni == null) {
        break missingId;
      }

      id = R.id.viewRecordLabel;
      TextView viewRecordLabel = rootView.findViewById(id);
      if (viewRecordLabel == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      TextView viewSecond = rootView.findViewById(id);
      if (viewSecond == null) {
        break missingId;
      }

      // The field viewTabIndicator is filled from the id viewTabIndictor, not from an id matching
      // the field's name; renaming either the layout id or this lookup must keep the two in step.
      id = R.id.viewTabIndictor;
      TabIndicatorView viewTabIndicator = rootView.findViewById(id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; rootView is cast to LinearLayout, matching the
      // type getRoot declares.
      return new MandarinActivityLayoutPractiseBinding((LinearLayout) rootView, viewBack,
          viewContainer, viewNext, viewPos, viewRecordAni, viewRecordLabel, viewSecond,
          viewTabIndicator, viewTitle, viewTop);
    }
    // For example, a layout missing viewSecond reaches this point with id equal to
    // R.id.viewSecond, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
