/*
 * Binds the zjhome_card_view layout, whose ZJLinearLayout root holds an ImageCycleView inside a
 * CardView, a DotsIndicator with a ZJViewPager, many TextViews and ImageViews grouped in
 * ConstraintLayouts, and an SVGAImageView. The inflate overloads inflate the layout and pass its
 * root to bind, which looks each child up by id in a fixed order and builds one holder of final
 * fields through the constructor. cardMenuContainer is not looked up, because bind takes it from
 * the root itself, so it and rootView refer to one object. Any child that is not found ends bind
 * with a NullPointerException naming that child's id.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.uni.ui.image.DotsIndicator;
import com.vallenix.android.uni.ui.image.ImageCycleView;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.ZJViewPager;
import com.vallenix.android.zjhome.zjvideo.widget.ZJLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class ZjhomeCardViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object that getRoot returns; cardMenuContainer holds the
   * same reference.
   */
  @NonNull
  public final ZJLinearLayout rootView;

  @NonNull
  public final ImageCycleView homeBanner;

  @NonNull
  public final CardView homeBannerContainer;

  /**
   * Not a separate child. bind fills it by casting the root, so anything set through it, such as
   * visibility, applies to the whole card.
   */
  @NonNull
  public final ZJLinearLayout cardMenuContainer;

  @NonNull
  public final DotsIndicator homeCardMenuIndicator;

  @NonNull
  public final ZJViewPager homeCardMenuViewPager;

  @NonNull
  public final ImageView viewArrowRight;

  @NonNull
  public final TextView viewCardLabel;

  @NonNull
  public final TextView viewDayLabel2;

  @NonNull
  public final FrameLayout viewMiddleGroup;

  @NonNull
  public final TextView viewMindContent;

  /**
   * Typed as plain View, like viewStudyDaysArea and viewTodayArea, so any view class the layout
   * uses under this id passes the lookup.
   */
  @NonNull
  public final View viewPreArea;

  @NonNull
  public final ConstraintLayout viewPredictGroup;

  @NonNull
  public final TextView viewScoreLabe1;

  @NonNull
  public final TextView viewScoreLabel2;

  @NonNull
  public final TextView viewScorePre;

  @NonNull
  public final TextView viewStudyDays;

  @NonNull
  public final View viewStudyDaysArea;

  @NonNull
  public final ImageView viewStudyDaysArrowRight;

  @NonNull
  public final ConstraintLayout viewStudyDaysGroup;

  @NonNull
  public final TextView viewStudyDaysLabel;

  @NonNull
  public final TextView viewStudyPreLabel;

  @NonNull
  public final TextView viewStudyTime;

  @NonNull
  public final TextView viewStudyToday;

  @NonNull
  public final ImageView viewStudyTodayArrowRight;

  @NonNull
  public final ConstraintLayout viewStudyTodayGroup;

  @NonNull
  public final ConstraintLayout viewTabContainer;

  @NonNull
  public final TextView viewTiKuExercise;

  @NonNull
  public final View viewTodayArea;

  @NonNull
  public final TextView viewZJBarrier;

  @NonNull
  public final SVGAImageView viewZJBarrierAni;

  /**
   * Stores the given references as they are, with no null or id checks; only bind verifies that
   * each view exists before calling it. Many parameters share a type, so the arguments must follow
   * the field order exactly, because swapping two TextViews would still compile.
   */
  public ZjhomeCardViewBinding(@NonNull ZJLinearLayout rootView,
      @NonNull ImageCycleView homeBanner, @NonNull CardView homeBannerContainer,
      @NonNull ZJLinearLayout cardMenuContainer,
      @NonNull DotsIndicator homeCardMenuIndicator, @NonNull ZJViewPager homeCardMenuViewPager,
      @NonNull ImageView viewArrowRight, @NonNull TextView viewCardLabel,
      @NonNull TextView viewDayLabel2, @NonNull FrameLayout viewMiddleGroup,
      @NonNull TextView viewMindContent, @NonNull View viewPreArea,
      @NonNull ConstraintLayout viewPredictGroup, @NonNull TextView viewScoreLabe1,
      @NonNull TextView viewScoreLabel2, @NonNull TextView viewScorePre,
      @NonNull TextView viewStudyDays, @NonNull View viewStudyDaysArea,
      @NonNull ImageView viewStudyDaysArrowRight, @NonNull ConstraintLayout viewStudyDaysGroup,
      @NonNull TextView viewStudyDaysLabel, @NonNull TextView viewStudyPreLabel,
      @NonNull TextView viewStudyTime, @NonNull TextView viewStudyToday,
      @NonNull ImageView viewStudyTodayArrowRight, @NonNull ConstraintLayout viewStudyTodayGroup,
      @NonNull ConstraintLayout viewTabContainer, @NonNull TextView viewTiKuExercise,
      @NonNull View viewTodayArea, @NonNull TextView viewZJBarrier,
      @NonNull SVGAImageView viewZJBarrierAni) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.homeBannerContainer = homeBannerContainer;
    this.cardMenuContainer = cardMenuContainer;
    this.homeCardMenuIndicator = homeCardMenuIndicator;
    this.homeCardMenuViewPager = homeCardMenuViewPager;
    this.viewArrowRight = viewArrowRight;
    this.viewCardLabel = viewCardLabel;
    this.viewDayLabel2 = viewDayLabel2;
    this.viewMiddleGroup = viewMiddleGroup;
    this.viewMindContent = viewMindContent;
    this.viewPreArea = viewPreArea;
    this.viewPredictGroup = viewPredictGroup;
    this.viewScoreLabe1 = viewScoreLabe1;
    this.viewScoreLabel2 = viewScoreLabel2;
    this.viewScorePre = viewScorePre;
    this.viewStudyDays = viewStudyDays;
    this.viewStudyDaysArea = viewStudyDaysArea;
    this.viewStudyDaysArrowRight = viewStudyDaysArrowRight;
    this.viewStudyDaysGroup = viewStudyDaysGroup;
    this.viewStudyDaysLabel = viewStudyDaysLabel;
    this.viewStudyPreLabel = viewStudyPreLabel;
    this.viewStudyTime = viewStudyTime;
    this.viewStudyToday = viewStudyToday;
    this.viewStudyTodayArrowRight = viewStudyTodayArrowRight;
    this.viewStudyTodayGroup = viewStudyTodayGroup;
    this.viewTabContainer = viewTabContainer;
    this.viewTiKuExercise = viewTiKuExercise;
    this.viewTodayArea = viewTodayArea;
    this.viewZJBarrier = viewZJBarrier;
    this.viewZJBarrierAni = viewZJBarrierAni;
  }

  /**
   * Declared with the concrete ZJLinearLayout type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ZJLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is never attached here and gets no layout params
   * from a container until something adds it.
   */
  @NonNull
  public static ZjhomeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjhomeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can build matching layout params, and
    // attaching is a separate step. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zjhome_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ZjhomeCardViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Every child lookup sits in this block. A null at any step breaks out to the error path with
    // id naming that step, and nothing after it is searched; for example, if viewCardLabel is
    // missing, viewDayLabel2 and every later id are never looked up.
    missingId: {
      id = R.id.home_banner;
      // findViewById searches the root and all its descendants, and its result is cast to the
      // declared type on assignment. An id placed on a view of another class therefore throws
      // ClassCastException here rather than reaching the NullPointerException below.
      ImageCycleView homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      // Ids must match the layout names exactly, whether snake_case like home_banner or camelCase
      // like this one. Renaming one in the layout changes the R.id field that this line refers to.
      id = R.id.homeBannerContainer;
      CardView homeBannerContainer = rootView.findViewById(id);
      if (homeBannerContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no id is needed. The cast throws
      // ClassCastException if the root is not a ZJLinearLayout, which happens after the two banner
      // lookups but before the rest.
      ZJLinearLayout cardMenuContainer = (ZJLinearLayout) rootView;

      id = R.id.home_card_menu_indicator;
      DotsIndicator homeCardMenuIndicator = rootView.findViewById(id);
      if (homeCardMenuIndicator == null) {
        break missingId;
      }

      id = R.id.home_card_menu_view_pager;
      ZJViewPager homeCardMenuViewPager = rootView.findViewById(id);
      if (homeCardMenuViewPager == null) {
        break missingId;
      }

      id = R.id.viewArrowRight;
      ImageView viewArrowRight = rootView.findViewById(id);
      if (viewArrowRight == null) {
        break missingId;
      }

      id = R.id.viewCardLabel;
      TextView viewCardLabel = rootView.findViewById(id);
      if (viewCardLabel == null) {
        break missingId;
      }

      id = R.id.viewDayLabel2;
      TextView viewDayLabel2 = rootView.findViewById(id);
      if (viewDayLabel2 == null) {
        break missingId;
      }

      id = R.id.viewMiddleGroup;
      FrameLayout viewMiddleGroup = rootView.findViewById(id);
      if (viewMiddleGroup == null) {
        break missingId;
      }

      id = R.id.viewMindContent;
      TextView viewMindContent = rootView.findViewById(id);
      if (viewMindContent == null) {
        break missingId;
      }

      id = R.id.viewPreArea;
      View viewPreArea = rootView.findViewById(id);
      if (viewPreArea == null) {
        break missingId;
      }

      id = R.id.viewPredictGroup;
      ConstraintLayout viewPredictGroup = rootView.findViewById(id);
      if (viewPredictGroup == null) {
        break missingId;
      }

      id = R.id.viewScoreLabe1;
      TextView viewScoreLabe1 = rootView.findViewById(id);
      if (viewScoreLabe1 == null) {
        break missingId;
      }

      id = R.id.viewScoreLabel2;
      TextView viewScoreLabel2 = rootView.findViewById(id);
      if (viewScoreLabel2 == null) {
        break missingId;
      }

      id = R.id.viewScorePre;
      TextView viewScorePre = rootView.findViewById(id);
      if (viewScorePre == null) {
        break missingId;
      }

      id = R.id.viewStudyDays;
      TextView viewStudyDays = rootView.findViewById(id);
      if (viewStudyDays == null) {
        break missingId;
      }

      id = R.id.viewStudyDaysArea;
      View viewStudyDaysArea = rootView.findViewById(id);
      if (viewStudyDaysArea == null) {
        break missingId;
      }

      id = R.id.viewStudyDaysArrowRight;
      ImageView viewStudyDaysArrowRight = rootView.findViewById(id);
      if (viewStudyDaysArrowRight == null) {
        break missingId;
      }

      id = R.id.viewStudyDaysGroup;
      ConstraintLayout viewStudyDaysGroup = rootView.findViewById(id);
      if (viewStudyDaysGroup == null) {
        break missingId;
      }

      id = R.id.viewStudyDaysLabel;
      TextView viewStudyDaysLabel = rootView.findViewById(id);
      if (viewStudyDaysLabel == null) {
        break missingId;
      }

      id = R.id.viewStudyPreLabel;
      TextView viewStudyPreLabel = rootView.findViewById(id);
      if (viewStudyPreLabel == null) {
        break missingId;
      }

      id = R.id.viewStudyTime;
      TextView viewStudyTime = rootView.findViewById(id);
      if (viewStudyTime == null) {
        break missingId;
      }

      id = R.id.viewStudyToday;
      TextView viewStudyToday = rootView.findViewById(id);
      if (viewStudyToday == null) {
        break missingId;
      }

      id = R.id.viewStudyTodayArrowRight;
      ImageView viewStudyTodayArrowRight = rootView.findViewById(id);
      if (viewStudyTodayArrowRight == null) {
        break missingId;
      }

      id = R.id.viewStudyTodayGroup;
      ConstraintLayout viewStudyTodayGroup = rootView.findViewById(id);
      if (viewStudyTodayGroup == null) {
        break missingId;
      }

      id = R.id.viewTabContainer;
      ConstraintLayout viewTabContainer = rootView.findViewById(id);
      if (viewTabContainer == null) {
        break missingId;
      }

      id = R.id.viewTiKuExercise;
      TextView viewTiKuExercise = rootView.findViewById(id);
      if (viewTiKuExercise == null) {
        break missingId;
      }

      id = R.id.viewTodayArea;
      View viewTodayArea = rootView.findViewById(id);
      if (viewTodayArea == null) {
        break missingId;
      }

      id = R.id.viewZJBarrier;
      TextView viewZJBarrier = rootView.findViewById(id);
      if (viewZJBarrier == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, none of the arguments passed to the constructor
      // below is null.
      id = R.id.viewZJBarrierAni;
      SVGAImageView viewZJBarrierAni = rootView.findViewById(id);
      if (viewZJBarrierAni == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and passed next to cardMenuContainer, so
      // the holder stores one object under two fields.
      return new ZjhomeCardViewBinding((ZJLinearLayout) rootView, homeBanner, homeBannerContainer,
          cardMenuContainer, homeCardMenuIndicator, homeCardMenuViewPager, viewArrowRight,
          viewCardLabel, viewDayLabel2, viewMiddleGroup, viewMindContent, viewPreArea,
          viewPredictGroup, viewScoreLabe1, viewScoreLabel2, viewScorePre, viewStudyDays,
          viewStudyDaysArea, viewStudyDaysArrowRight, viewStudyDaysGroup, viewStudyDaysLabel,
          viewStudyPreLabel, viewStudyTime, viewStudyToday, viewStudyTodayArrowRight,
          viewStudyTodayGroup, viewTabContainer, viewTiKuExercise, viewTodayArea, viewZJBarrier,
          viewZJBarrierAni);
    }
    // Reached only by a break, so id is the first lookup that returned null. getResourceName turns
    // it into the package:type/entry form used in the message, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
