package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.BindingRoot;

/**
 * Binds zjkpxx_layout_bottom_play. Each field matches one layout id, and bind sets all of them.
 */
public final class ZjkpxxLayoutBottomPlayBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewAudioManager;
  /** The same view as {@link #viewAudioManager}, under the name the screen reads. */
  public final ImageView audioManager;

  @NonNull
  public final ImageView viewAudioNext;
  /** The same view as {@link #viewAudioNext}, under the name the screen reads. */
  public final ImageView audioNext;

  @NonNull
  public final ImageView viewAudioPre;
  /** The same view as {@link #viewAudioPre}, under the name the screen reads. */
  public final ImageView audioPre;

  @NonNull
  public final TextView viewLeftSpeed;
  /** The same view as {@link #viewLeftSpeed}, under the name the screen reads. */
  public final TextView leftSpeed;

  @NonNull
  public final View viewListenProgressBg;
  /** The same view as {@link #viewListenProgressBg}, under the name the screen reads. */
  public final View listenProgressBg;

  @NonNull
  public final ImageView viewListenProgressCover;
  /** The same view as {@link #viewListenProgressCover}, under the name the screen reads. */
  public final ImageView listenProgressCover;

  @NonNull
  public final TextView viewListenProgressInfo;
  /** The same view as {@link #viewListenProgressInfo}, under the name the screen reads. */
  public final TextView listenProgressInfo;

  @NonNull
  public final ImageView viewListenProgressInfoBg;
  /** The same view as {@link #viewListenProgressInfoBg}, under the name the screen reads. */
  public final ImageView listenProgressInfoBg;

  @NonNull
  public final TextView viewRightSpeed;
  /** The same view as {@link #viewRightSpeed}, under the name the screen reads. */
  public final TextView rightSpeed;

  public ZjkpxxLayoutBottomPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewAudioManager, @NonNull ImageView viewAudioNext,
      @NonNull ImageView viewAudioPre, @NonNull TextView viewLeftSpeed,
      @NonNull View viewListenProgressBg, @NonNull ImageView viewListenProgressCover,
      @NonNull TextView viewListenProgressInfo, @NonNull ImageView viewListenProgressInfoBg,
      @NonNull TextView viewRightSpeed) {
    this.rootView = rootView;
    this.viewAudioManager = viewAudioManager;
    this.audioManager = viewAudioManager;
    this.viewAudioNext = viewAudioNext;
    this.audioNext = viewAudioNext;
    this.viewAudioPre = viewAudioPre;
    this.audioPre = viewAudioPre;
    this.viewLeftSpeed = viewLeftSpeed;
    this.leftSpeed = viewLeftSpeed;
    this.viewListenProgressBg = viewListenProgressBg;
    this.listenProgressBg = viewListenProgressBg;
    this.viewListenProgressCover = viewListenProgressCover;
    this.listenProgressCover = viewListenProgressCover;
    this.viewListenProgressInfo = viewListenProgressInfo;
    this.listenProgressInfo = viewListenProgressInfo;
    this.viewListenProgressInfoBg = viewListenProgressInfoBg;
    this.listenProgressInfoBg = viewListenProgressInfoBg;
    this.viewRightSpeed = viewRightSpeed;
    this.rightSpeed = viewRightSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkpxxLayoutBottomPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkpxxLayoutBottomPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives root layout params derived from parent
    // and returns root itself. Passing true would return parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.zjkpxx_layout_bottom_play, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first missing id is reported.
   */
  @NonNull
  public static ZjkpxxLayoutBottomPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.viewAudioManager;
      // findViewById is generic, so a view whose type differs from the declared one throws
      // ClassCastException here rather than yielding null.
      ImageView viewAudioManager = rootView.findViewById(id);
      if (viewAudioManager == null) {
        break missingId;
      }

      id = R.id.viewAudioNext;
      ImageView viewAudioNext = rootView.findViewById(id);
      if (viewAudioNext == null) {
        break missingId;
      }

      id = R.id.viewAudioPre;
      ImageView viewAudioPre = rootView.findViewById(id);
      if (viewAudioPre == null) {
        break missingId;
      }

      id = R.id.viewLeftSpeed;
      TextView viewLeftSpeed = rootView.findViewById(id);
      if (viewLeftSpeed == null) {
        break missingId;
      }

      id = R.id.viewListenProgressBg;
      // Declared as plain View, so any view type under this id is accepted.
      View viewListenProgressBg = rootView.findViewById(id);
      if (viewListenProgressBg == null) {
        break missingId;
      }

      id = R.id.viewListenProgressCover;
      ImageView viewListenProgressCover = rootView.findViewById(id);
      if (viewListenProgressCover == null) {
        break missingId;
      }

      id = R.id.viewListenProgressInfo;
      TextView viewListenProgressInfo = rootView.findViewById(id);
      if (viewListenProgressInfo == null) {
        break missingId;
      }

      id = R.id.viewListenProgressInfoBg;
      ImageView viewListenProgressInfoBg = rootView.findViewById(id);
      if (viewListenProgressInfoBg == null) {
        break missingId;
      }

      id = R.id.viewRightSpeed;
      TextView viewRightSpeed = rootView.findViewById(id);
      if (viewRightSpeed == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even after all lookups have passed.
      return new ZjkpxxLayoutBottomPlayBinding((ConstraintLayout) rootView, viewAudioManager,
          viewAudioNext, viewAudioPre, viewLeftSpeed, viewListenProgressBg,
          viewListenProgressCover, viewListenProgressInfo, viewListenProgressInfoBg,
          viewRightSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
