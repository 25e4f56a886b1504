/*
 * Turns the zjkpxx_layout_answer layout into an object whose final fields hold its required views.
 * The two inflate methods build the view tree from the resource and pass its root to bind, which
 * can also be called on a root inflated elsewhere. bind looks up four children by id and stops
 * with a NullPointerException at the first one that is absent; otherwise it hands all four, plus
 * the root cast to ConstraintLayout, to the constructor.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.BindingRoot;

public final class ZjkpxxLayoutAnswerBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final RoundCornerButton answerStatusBg;

  @NonNull
  public final TextView viweAnswerStatus;
  /** The same view as {@link #viweAnswerStatus}, under the name the screen reads. */
  public final TextView answerStatus;

  /**
   * Stores its arguments as given, and only bind checks them for null; viweAnswerStatus fills two
   * fields, so both names point at one TextView.
   */
  public ZjkpxxLayoutAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull TextView answerLabel,
      @NonNull RoundCornerButton answerStatusBg, @NonNull TextView viweAnswerStatus) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerLabel = answerLabel;
    this.answerStatusBg = answerStatusBg;
    this.viweAnswerStatus = viweAnswerStatus;
    this.answerStatus = viweAnswerStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkpxxLayoutAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkpxxLayoutAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, so the
    // inflater returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.zjkpxx_layout_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkpxxLayoutAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order and the first absent view is the one reported: a break skips the
    // return and leaves id set, so if viewAnswerLabel is missing the message names it even when
    // later views are missing too.
    missingId: {
      id = R.id.viewAnswerContainer;
      LinearLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.viewAnswerLabel;
      TextView answerLabel = rootView.findViewById(id);
      if (answerLabel == null) {
        break missingId;
      }

      id = R.id.viewAnswerStatusBg;
      RoundCornerButton answerStatusBg = rootView.findViewById(id);
      if (answerStatusBg == null) {
        break missingId;
      }

      id = R.id.viweAnswerStatus;
      TextView viweAnswerStatus = rootView.findViewById(id);
      if (viweAnswerStatus == null) {
        break missingId;
      }

      return new ZjkpxxLayoutAnswerBinding((ConstraintLayout) rootView, answerContainer,
          answerLabel, answerStatusBg, viweAnswerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
