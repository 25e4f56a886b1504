/*
 * Binds the lecture detail screen, exposing its app bar, banner pager and indicator, and a tab
 * layout with a ViewPager. It also exposes title, subtitle, time, summary, sale and price texts,
 * tags, a title bar, a member hint view, a promotion image and the buy area views. inflate creates
 * the root unattached and passes it to bind. bind checks twenty-four children by ID in a fixed
 * order, then builds the holder in one step. The root also appears a second time as
 * rootLayoutAlias, so two fields refer to one ConstraintLayout.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.ke.ui.adapter.LectureDetailMemberHintView;
import com.vallenix.android.module.zhaojiao.zjke.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ZjkeLectureDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FbViewPager banner;

  @NonNull
  public final ViewPagerIndicator bannerIndicator;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ConstraintLayout buyContainer;

  @NonNull
  public final TextView buyWithGroupon;

  /**
   * Filled from the root view itself rather than from a lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayoutAlias;

  @NonNull
  public final TextView customerService;

  /**
   * divider and specTrigger are typed as plain View, so any view class with these IDs is accepted.
   * Callers must not assume a subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LectureDetailMemberHintView memberHintView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saleInfo;

  @NonNull
  public final View specTrigger;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FbFlowLayout tags;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ActionBar titleBar;

  @NonNull
  public final FrameLayout titleBarContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView viewPromotion;

  /**
   * Stores all twenty-six views as given, with no checks. Many parameters share the TextView or
   * ImageView type, so swapping two of them compiles silently and binds the wrong views.
   */
  public ZjkeLectureDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrow, @NonNull FbViewPager banner,
      @NonNull ViewPagerIndicator bannerIndicator, @NonNull TextView buy,
      @NonNull ConstraintLayout buyContainer, @NonNull TextView buyWithGroupon,
      @NonNull ConstraintLayout rootLayoutAlias, @NonNull TextView customerService,
      @NonNull View divider, @NonNull LectureDetailMemberHintView memberHintView,
      @NonNull TextView price, @NonNull TextView saleInfo, @NonNull View specTrigger,
      @NonNull TextView subtitle, @NonNull TextView summary, @NonNull TabLayout tabLayout,
      @NonNull FbFlowLayout tags, @NonNull TextView time, @NonNull TextView title,
      @NonNull ActionBar titleBar, @NonNull FrameLayout titleBarContainer,
      @NonNull TextView titleTextView, @NonNull ViewPager viewPager,
      @NonNull ImageView viewPromotion) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrow = arrow;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.buy = buy;
    this.buyContainer = buyContainer;
    this.buyWithGroupon = buyWithGroupon;
    this.rootLayoutAlias = rootLayoutAlias;
    this.customerService = customerService;
    this.divider = divider;
    this.memberHintView = memberHintView;
    this.price = price;
    this.saleInfo = saleInfo;
    this.specTrigger = specTrigger;
    this.subtitle = subtitle;
    this.summary = summary;
    this.tabLayout = tabLayout;
    this.tags = tags;
    this.time = time;
    this.title = title;
    this.titleBar = titleBar;
    this.titleBarContainer = titleBarContainer;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
    this.viewPromotion = viewPromotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkeLectureDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkeLectureDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached gives the root the parent's layout params, while
    // the returned view is still the root. Attaching manually afterwards keeps that result for
    // bind. Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zjke_lecture_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkeLectureDetailActivityBinding bind(@NonNull View rootView) {
    // Any required child view that is absent ends in the exception below.
    int id;
    missingId: {
      // Most IDs here are snake_case and map to camelCase fields, while viewPromotion keeps its
      // name. Finding a field's ID in the layout means converting the name.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.banner;
      FbViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      ViewPagerIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_container;
      ConstraintLayout buyContainer = rootView.findViewById(id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.buy_with_groupon;
      TextView buyWithGroupon = rootView.findViewById(id);
      if (buyWithGroupon == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookup sequence. A root that is not a ConstraintLayout
      // throws ClassCastException only after the first seven lookups succeed. If any of those
      // seven fail, the missing-view exception is thrown instead.
      ConstraintLayout rootLayoutAlias = (ConstraintLayout) rootView;

      id = R.id.customer_service;
      TextView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as View, this lookup cannot fail on type; only a missing ID triggers the break.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.member_hint_view;
      // The assignment casts to LectureDetailMemberHintView. A different view class at this ID
      // raises ClassCastException rather than the missing-view message.
      LectureDetailMemberHintView memberHintView = rootView.findViewById(id);
      if (memberHintView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sale_info;
      TextView saleInfo = rootView.findViewById(id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.spec_trigger;
      View specTrigger = rootView.findViewById(id);
      if (specTrigger == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      FbFlowLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ActionBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      FrameLayout titleBarContainer = rootView.findViewById(id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPromotion;
      ImageView viewPromotion = rootView.findViewById(id);
      if (viewPromotion == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups have passed. The argument order must match the
      // constructor, with rootLayoutAlias ninth, right after buyWithGroupon.
      return new ZjkeLectureDetailActivityBinding((ConstraintLayout) rootView, appBarLayout, arrow,
          banner, bannerIndicator, buy, buyContainer, buyWithGroupon, rootLayoutAlias,
          customerService, divider, memberHintView, price, saleInfo, specTrigger, subtitle, summary,
          tabLayout, tags, time, title, titleBar, titleBarContainer, titleTextView, viewPager,
          viewPromotion);
    }
    // If title_bar is absent, the message is the fixed prefix plus its package:id/title_bar name.
    // If title_bar and view_pager are both absent, only title_bar is reported, because checking
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
