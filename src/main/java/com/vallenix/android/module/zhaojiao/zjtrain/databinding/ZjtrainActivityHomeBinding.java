/*
 * Gives typed access to the views of the zjtrain_activity_home layout, including a video player, a
 * refresh container and the app bar area. Both inflate overloads end in bind, which searches the
 * root for fourteen children by id in a fixed order and wraps them with the root. A missing child
 * stops binding with a NullPointerException that names its resource, so a layout edit that drops
 * or renames one of these ids fails at inflation time. The root has to be a FrameLayout for the
 * cast in bind to succeed.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.vallenix.android.zhaojiao.common.widget.ZJSmartRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ZjtrainActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under id viewBack.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View bgMock;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView purchase;

  /**
   * Found under id viewSmart.
   */
  @NonNull
  public final ZJSmartRefreshLayout smartRefresh;

  /**
   * Typed as plain View, like bgMock, so any view class is accepted here.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final FbVideoPlayerView video;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoPlayIcon;

  /**
   * Assigns the views without validating them; callers outside bind must pass real, non-null
   * views.
   */
  public ZjtrainActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull View bgMock, @NonNull RecyclerView content,
      @NonNull TextView desc, @NonNull TextView purchase, @NonNull ZJSmartRefreshLayout smartRefresh,
      @NonNull View space, @NonNull TextView title, @NonNull ConstraintLayout topContainer,
      @NonNull FbVideoPlayerView video, @NonNull ImageView videoBg,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.bgMock = bgMock;
    this.content = content;
    this.desc = desc;
    this.purchase = purchase;
    this.smartRefresh = smartRefresh;
    this.space = space;
    this.title = title;
    this.topContainer = topContainer;
    this.video = video;
    this.videoBg = videoBg;
    this.videoContainer = videoContainer;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. The inflater then
    // returns the layout root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.zjtrain_activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id being searched for when a break happens. For example, a layout
    // without viewSmart leaves the block with R.id.viewSmart, after appBar through purchase were
    // found.
    missingId: {
      id = R.id.viewAppBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.viewBgMock;
      View bgMock = rootView.findViewById(id);
      if (bgMock == null) {
        break missingId;
      }

      id = R.id.viewContent;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.viewDesc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.viewPurchase;
      TextView purchase = rootView.findViewById(id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.viewSmart;
      ZJSmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewTopContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      FbVideoPlayerView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.viewVideoBg;
      ImageView videoBg = rootView.findViewById(id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.viewVideoContainer;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewVideoPlayIcon;
      ImageView videoPlayIcon = rootView.findViewById(id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. If the root is not a FrameLayout, the cast throws
      // ClassCastException rather than NullPointerException.
      return new ZjtrainActivityHomeBinding((FrameLayout) rootView, appBar, backButton, bgMock,
          content, desc, purchase, smartRefresh, space, title, topContainer, video, videoBg,
          videoContainer, videoPlayIcon);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
