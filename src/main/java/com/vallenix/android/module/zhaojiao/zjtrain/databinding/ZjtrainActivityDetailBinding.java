/*
 * Holds typed references to the views of the zjtrain_activity_detail layout, found once so callers
 * need no repeated findViewById lookups. inflate builds the layout and hands it to bind, which
 * finds fourteen child views by id and returns them together with the root. The root must be a
 * FrameLayout because bind casts it. If any expected child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ZjtrainActivityDetailBinding implements ViewBinding {
  /**
   * The inflated layout itself; getRoot returns it for setContentView or for adding to a parent.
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

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView buyImage;

  @NonNull
  public final ConstraintLayout buyContainer;

  @NonNull
  public final RecyclerView classContent;

  @NonNull
  public final ViewPager contentContainer;

  /**
   * Found under id viewDes.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout mockContainer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView tryIcon;

  /**
   * Stores the views exactly as given, with no checks of its own; bind is the path that ensures
   * none of them is null.
   */
  public ZjtrainActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull ImageView bgImage, @NonNull ImageView buyImage,
      @NonNull ConstraintLayout buyContainer, @NonNull RecyclerView classContent,
      @NonNull ViewPager contentContainer, @NonNull TextView desc,
      @NonNull FrameLayout mockContainer, @NonNull LinearLayout tagContainer,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView tryIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.buyImage = buyImage;
    this.buyContainer = buyContainer;
    this.classContent = classContent;
    this.contentContainer = contentContainer;
    this.desc = desc;
    this.mockContainer = mockContainer;
    this.tagContainer = tagContainer;
    this.title = title;
    this.titleContainer = titleContainer;
    this.topContainer = topContainer;
    this.tryIcon = tryIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, and attaching is done by hand below. The returned
    // view therefore stays the layout's own root, which bind then casts; passing true to the
    // inflater would have returned parent instead.
    View root = inflater.inflate(R.layout.zjtrain_activity_detail, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order, and id is set before each search. For example, if viewBack
    // is absent, the block exits with id still equal to R.id.viewBack, and the views after it are
    // never searched.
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

      id = R.id.viewBg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.viewBuy;
      ImageView buyImage = rootView.findViewById(id);
      if (buyImage == null) {
        break missingId;
      }

      id = R.id.viewBuyContainer;
      ConstraintLayout buyContainer = rootView.findViewById(id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.viewClassContent;
      RecyclerView classContent = rootView.findViewById(id);
      if (classContent == null) {
        break missingId;
      }

      id = R.id.viewContentContainer;
      ViewPager contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.viewDes;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.viewMockContainer;
      FrameLayout mockContainer = rootView.findViewById(id);
      if (mockContainer == null) {
        break missingId;
      }

      id = R.id.viewTagContainer;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewTitleContainer;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.viewTopContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.viewTry;
      ImageView tryIcon = rootView.findViewById(id);
      if (tryIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ZjtrainActivityDetailBinding((FrameLayout) rootView, appBar, backButton, bgImage,
          buyImage, buyContainer, classContent, contentContainer, desc, mockContainer, tagContainer,
          title, titleContainer, topContainer, tryIcon);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the missing view as it appears in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
