/*
 * Holds typed references to the views of the zjsty_activity_challenge_detail layout, so callers
 * can reach each one without their own lookups. Either inflate call builds the view tree from that
 * layout and hands its root to bind. bind finds every required view by id and then creates the
 * holder, and getRoot returns the top ConstraintLayout for use as content. bind either returns a
 * holder whose fields are all non-null or throws, so callers never get a half-filled object. The
 * fields are final and set once in the constructor, so a new view tree needs a new holder from
 * bind.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

/**
 * Implements ViewBinding, so code that works with any binding through getRoot can take this one.
 * Every field is public final with no setter, so binding a different view tree means creating a
 * fresh instance.
 */
public final class ZjstyActivityChallengeDetailBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Top of the view tree: the same object passed to bind, cast to ConstraintLayout, and the one
   * getRoot returns. All other fields are views found within it.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.SVGAImageView awardAnimView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView backView;

  /**
   * Declared as a plain View, so only View methods such as setVisibility apply to it without a
   * cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View bottomSpaceView;

  /**
   * Typed as the module's own ZJCalendarView, so its methods can be called on this field directly.
   */
  @androidx.annotation.NonNull
  public final com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.ZJCalendarView calendarView;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.shadow.ShadowConstraintLayout calendarContainer;

  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.SVGAImageView challengeAnimView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView challengeStatusView;

  @androidx.annotation.NonNull
  public final android.widget.TextView challengeTimeView;

  @androidx.annotation.NonNull
  public final android.widget.TextView challengeTotalDayView;

  /**
   * Same RoundCornerButton type as uncheckColorButton, but a distinct view; the two are found
   * under viewCheckColor and viewUncheckColor.
   */
  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.RoundCornerButton checkColorButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView checkDaysView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView checkInfoView;

  @androidx.annotation.NonNull
  public final android.widget.TextView checkStatusView;

  @androidx.annotation.NonNull
  public final android.widget.TextView checkedView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView circleBgView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView giftView;

  @androidx.annotation.NonNull
  public final android.widget.TextView giftNameView;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.shadow.ShadowConstraintLayout middleContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView nextMonthView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView preMonthView;

  /**
   * Despite the name, this is an ImageView found under viewRecordInfoContainer, not a layout, so
   * it holds no child views.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView recordInfoContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView recordMarkView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView recordPicView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView recordWordView;

  /**
   * The NestedScrollView found under the id viewRoot. It is a child view and not the object
   * getRoot returns, which is rootLayout.
   */
  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView rootScrollView;

  @androidx.annotation.NonNull
  public final android.widget.TextView ruleView;

  @androidx.annotation.NonNull
  public final android.widget.TextView studyPreView;

  /**
   * A standard ProgressBar, which clamps its progress to the range 0 through its max (100 unless
   * set otherwise).
   */
  @androidx.annotation.NonNull
  public final android.widget.ProgressBar studyProgressBar;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout studyProgressBgLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView studyTimeView;

  @androidx.annotation.NonNull
  public final android.widget.TextView studyTotalView;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleCalendarView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;

  /**
   * A FrameLayout found under its own id, viewTitleContainerMock, and a separate view from
   * titleContainer above.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout titleContainerMock;

  /**
   * Typed as CircleWidget from the challenge detail UI package, so that widget's own methods are
   * reachable without a cast.
   */
  @androidx.annotation.NonNull
  public final com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.detail.CircleWidget todayProgressWidget;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ui.RoundCornerButton uncheckColorButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView uncheckedView;

  /**
   * Stores each argument in the field of the same name, except rootView, which goes to rootLayout.
   * It checks nothing itself, so the non-null guarantee holds only for instances made by bind,
   * which passes the views it found.
   */
  public ZjstyActivityChallengeDetailBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView awardAnimView,
      @androidx.annotation.NonNull android.widget.ImageView backView,
      @androidx.annotation.NonNull android.view.View bottomSpaceView,
      @androidx.annotation.NonNull com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.ZJCalendarView calendarView,
      @androidx.annotation.NonNull com.vallenix.android.ui.shadow.ShadowConstraintLayout calendarContainer,
      @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView challengeAnimView,
      @androidx.annotation.NonNull android.widget.ImageView challengeStatusView,
      @androidx.annotation.NonNull android.widget.TextView challengeTimeView,
      @androidx.annotation.NonNull android.widget.TextView challengeTotalDayView,
      @androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton checkColorButton,
      @androidx.annotation.NonNull android.widget.TextView checkDaysView,
      @androidx.annotation.NonNull android.widget.ImageView checkInfoView,
      @androidx.annotation.NonNull android.widget.TextView checkStatusView,
      @androidx.annotation.NonNull android.widget.TextView checkedView,
      @androidx.annotation.NonNull android.widget.ImageView circleBgView,
      @androidx.annotation.NonNull android.widget.ImageView giftView,
      @androidx.annotation.NonNull android.widget.TextView giftNameView,
      @androidx.annotation.NonNull com.vallenix.android.ui.shadow.ShadowConstraintLayout middleContainer,
      @androidx.annotation.NonNull android.widget.ImageView nextMonthView,
      @androidx.annotation.NonNull android.widget.ImageView preMonthView,
      @androidx.annotation.NonNull android.widget.ImageView recordInfoContainer,
      @androidx.annotation.NonNull android.widget.ImageView recordMarkView,
      @androidx.annotation.NonNull android.widget.ImageView recordPicView,
      @androidx.annotation.NonNull android.widget.ImageView recordWordView,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootScrollView,
      @androidx.annotation.NonNull android.widget.TextView ruleView,
      @androidx.annotation.NonNull android.widget.TextView studyPreView,
      @androidx.annotation.NonNull android.widget.ProgressBar studyProgressBar,
      @androidx.annotation.NonNull android.widget.RelativeLayout studyProgressBgLayout,
      @androidx.annotation.NonNull android.widget.TextView studyTimeView,
      @androidx.annotation.NonNull android.widget.TextView studyTotalView,
      @androidx.annotation.NonNull android.widget.TextView titleView,
      @androidx.annotation.NonNull android.widget.TextView titleCalendarView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout titleContainer,
      @androidx.annotation.NonNull android.widget.FrameLayout titleContainerMock,
      @androidx.annotation.NonNull com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.detail.CircleWidget todayProgressWidget,
      @androidx.annotation.NonNull com.vallenix.android.ui.RoundCornerButton uncheckColorButton,
      @androidx.annotation.NonNull android.widget.TextView uncheckedView) {
    this.rootLayout = rootView;
    this.awardAnimView = awardAnimView;
    this.backView = backView;
    this.bottomSpaceView = bottomSpaceView;
    this.calendarView = calendarView;
    this.calendarContainer = calendarContainer;
    this.challengeAnimView = challengeAnimView;
    this.challengeStatusView = challengeStatusView;
    this.challengeTimeView = challengeTimeView;
    this.challengeTotalDayView = challengeTotalDayView;
    this.checkColorButton = checkColorButton;
    this.checkDaysView = checkDaysView;
    this.checkInfoView = checkInfoView;
    this.checkStatusView = checkStatusView;
    this.checkedView = checkedView;
    this.circleBgView = circleBgView;
    this.giftView = giftView;
    this.giftNameView = giftNameView;
    this.middleContainer = middleContainer;
    this.nextMonthView = nextMonthView;
    this.preMonthView = preMonthView;
    this.recordInfoContainer = recordInfoContainer;
    this.recordMarkView = recordMarkView;
    this.recordPicView = recordPicView;
    this.recordWordView = recordWordView;
    this.rootScrollView = rootScrollView;
    this.ruleView = ruleView;
    this.studyPreView = studyPreView;
    this.studyProgressBar = studyProgressBar;
    this.studyProgressBgLayout = studyProgressBgLayout;
    this.studyTimeView = studyTimeView;
    this.studyTotalView = studyTotalView;
    this.titleView = titleView;
    this.titleCalendarView = titleCalendarView;
    this.titleContainer = titleContainer;
    this.titleContainerMock = titleContainerMock;
    this.todayProgressWidget = todayProgressWidget;
    this.uncheckColorButton = uncheckColorButton;
    this.uncheckedView = uncheckedView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the stored root rather than searching again, so repeated calls give the same object
    // that was handed to bind.
    return rootLayout;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * have nothing to build LayoutParams from, and the caller must place getRoot() somewhere itself,
   * for example by passing it to setContentView.
   */
  @androidx.annotation.NonNull
  public static ZjstyActivityChallengeDetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ZjstyActivityChallengeDetailBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the tree is not yet added anywhere. When a
    // parent is given, it still supplies the LayoutParams built from the root's layout_
    // attributes.
    android.view.View root = inflater.inflate(R.layout.zjsty_activity_challenge_detail, parent, false);
    // The view is added here, after inflation, so parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id throws here before the
    // caller gets a holder.
    return bind(root);
  }

  /**
   * Returns a filled holder only when every required id is found beneath rootView. rootView must
   * itself be a ConstraintLayout, because it is cast without a check. Each found view must also
   * match its declared type, or the cast on assignment throws ClassCastException instead of the
   * missing-view error. bind also works on a tree inflated elsewhere.
   */
  @androidx.annotation.NonNull
  public static ZjstyActivityChallengeDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is set
    // before every findViewById call, so at the break it names exactly the lookup that came back
    // null.
    missingId: {
      // Lookups run in the order written, which follows the id names alphabetically, and when
      // several views are missing only the first is reported. For example, if viewBack and
      // viewRule are both absent, the block exits at viewBack and the exception names only that
      // id.
      id = R.id.viewAwardAni;
      com.opensource.svgaplayer.SVGAImageView awardAnimView = rootView.findViewById(id);
      if (awardAnimView == null) {
        break missingId;
      }

      // To add a lookup, set id first, then find and null-check the view, and pass it to the
      // constructor in its parameter position. Skipping the id update would make a failure report
      // the previous lookup's name.
      id = R.id.viewBack;
      android.widget.ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      android.view.View bottomSpaceView = rootView.findViewById(id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.ZJCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.viewCalendarContainer;
      com.vallenix.android.ui.shadow.ShadowConstraintLayout calendarContainer = rootView.findViewById(id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.viewChallengeAni;
      com.opensource.svgaplayer.SVGAImageView challengeAnimView = rootView.findViewById(id);
      if (challengeAnimView == null) {
        break missingId;
      }

      id = R.id.viewChallengeStatus;
      android.widget.ImageView challengeStatusView = rootView.findViewById(id);
      if (challengeStatusView == null) {
        break missingId;
      }

      id = R.id.viewChallengeTime;
      android.widget.TextView challengeTimeView = rootView.findViewById(id);
      if (challengeTimeView == null) {
        break missingId;
      }

      id = R.id.viewChallengeTotalDay;
      android.widget.TextView challengeTotalDayView = rootView.findViewById(id);
      if (challengeTotalDayView == null) {
        break missingId;
      }

      id = R.id.viewCheckColor;
      com.vallenix.android.ui.RoundCornerButton checkColorButton = rootView.findViewById(id);
      if (checkColorButton == null) {
        break missingId;
      }

      id = R.id.viewCheckDays;
      android.widget.TextView checkDaysView = rootView.findViewById(id);
      if (checkDaysView == null) {
        break missingId;
      }

      id = R.id.viewCheckInfo;
      android.widget.ImageView checkInfoView = rootView.findViewById(id);
      if (checkInfoView == null) {
        break missingId;
      }

      id = R.id.viewCheckStatus;
      android.widget.TextView checkStatusView = rootView.findViewById(id);
      if (checkStatusView == null) {
        break missingId;
      }

      id = R.id.viewChecked;
      android.widget.TextView checkedView = rootView.findViewById(id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.viewCircleBg;
      android.widget.ImageView circleBgView = rootView.findViewById(id);
      if (circleBgView == null) {
        break missingId;
      }

      id = R.id.viewGift;
      android.widget.ImageView giftView = rootView.findViewById(id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.viewGiftName;
      android.widget.TextView giftNameView = rootView.findViewById(id);
      if (giftNameView == null) {
        break missingId;
      }

      id = R.id.viewMiddleContainer;
      com.vallenix.android.ui.shadow.ShadowConstraintLayout middleContainer = rootView.findViewById(id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.viewNextMonth;
      android.widget.ImageView nextMonthView = rootView.findViewById(id);
      if (nextMonthView == null) {
        break missingId;
      }

      id = R.id.viewPreMonth;
      android.widget.ImageView preMonthView = rootView.findViewById(id);
      if (preMonthView == null) {
        break missingId;
      }

      id = R.id.viewRecordInfoContainer;
      android.widget.ImageView recordInfoContainer = rootView.findViewById(id);
      if (recordInfoContainer == null) {
        break missingId;
      }

      id = R.id.viewRecordMark;
      android.widget.ImageView recordMarkView = rootView.findViewById(id);
      if (recordMarkView == null) {
        break missingId;
      }

      id = R.id.viewRecordPic;
      android.widget.ImageView recordPicView = rootView.findViewById(id);
      if (recordPicView == null) {
        break missingId;
      }

      id = R.id.viewRecordWord;
      android.widget.ImageView recordWordView = rootView.findViewById(id);
      if (recordWordView == null) {
        break missingId;
      }

      // viewRoot names this inner NestedScrollView, not the rootView argument that becomes
      // rootLayout.
      id = R.id.viewRoot;
      androidx.core.widget.NestedScrollView rootScrollView = rootView.findViewById(id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.viewRule;
      android.widget.TextView ruleView = rootView.findViewById(id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.viewStudyPre;
      android.widget.TextView studyPreView = rootView.findViewById(id);
      if (studyPreView == null) {
        break missingId;
      }

      id = R.id.viewStudyProgress;
      android.widget.ProgressBar studyProgressBar = rootView.findViewById(id);
      if (studyProgressBar == null) {
        break missingId;
      }

      id = R.id.viewStudyProgressBg;
      android.widget.RelativeLayout studyProgressBgLayout = rootView.findViewById(id);
      if (studyProgressBgLayout == null) {
        break missingId;
      }

      id = R.id.viewStudyTime;
      android.widget.TextView studyTimeView = rootView.findViewById(id);
      if (studyTimeView == null) {
        break missingId;
      }

      id = R.id.viewStudyTotal;
      android.widget.TextView studyTotalView = rootView.findViewById(id);
      if (studyTotalView == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      android.widget.TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewTitleCalendar;
      android.widget.TextView titleCalendarView = rootView.findViewById(id);
      if (titleCalendarView == null) {
        break missingId;
      }

      id = R.id.viewTitleContainer;
      androidx.constraintlayout.widget.ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.viewTitleContainerMock;
      android.widget.FrameLayout titleContainerMock = rootView.findViewById(id);
      if (titleContainerMock == null) {
        break missingId;
      }

      id = R.id.viewTodayProgress;
      com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.detail.CircleWidget todayProgressWidget = rootView.findViewById(id);
      if (todayProgressWidget == null) {
        break missingId;
      }

      id = R.id.viewUncheckColor;
      com.vallenix.android.ui.RoundCornerButton uncheckColorButton = rootView.findViewById(id);
      if (uncheckColorButton == null) {
        break missingId;
      }

      id = R.id.viewUnchecked;
      android.widget.TextView uncheckedView = rootView.findViewById(id);
      if (uncheckedView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must stay in the constructor's
      // parameter order, because many neighbors share a type, such as runs of ImageViews and
      // TextViews, and a swap would still compile but bind fields to the wrong views.
      return new ZjstyActivityChallengeDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          awardAnimView, backView, bottomSpaceView, calendarView, calendarContainer, challengeAnimView,
          challengeStatusView, challengeTimeView, challengeTotalDayView, checkColorButton, checkDaysView,
          checkInfoView, checkStatusView, checkedView, circleBgView, giftView, giftNameView, middleContainer,
          nextMonthView, preMonthView, recordInfoContainer, recordMarkView, recordPicView, recordWordView,
          rootScrollView, ruleView, studyPreView, studyProgressBar, studyProgressBgLayout, studyTimeView,
          studyTotalView, titleView, titleCalendarView, titleContainer, titleContainerMock, todayProgressWidget,
          uncheckColorButton, uncheckedView);
    }
    // getResourceName turns the numeric id into the full resource name in package:id/entry form,
    // for example ending in id/viewBack. The message therefore points at the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so the crash shows which view the layout
    // lacks; no holder is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
