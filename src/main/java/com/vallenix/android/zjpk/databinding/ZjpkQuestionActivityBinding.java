/*
 * Collects the views of the zjpk_question_activity screen into one object with a ConstraintLayout
 * root. The inflate overloads inflate that layout and delegate to bind. bind resolves twenty-two
 * children by ID in a fixed order and returns the binding, or throws a NullPointerException naming
 * the first ID with no match. The fields cover mirrored left and right player panels: avatar,
 * name, animated score and info container. They also cover a score bar, a score-increase label, a
 * question timer, a round view pager, a title bar, a fragment container and several background
 * images.
 */
package com.vallenix.android.zjpk.databinding;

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

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.NumberAnimTextView;
import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.widget.PkScoreBar;
import com.vallenix.android.zjpk.widget.RoundViewPager;

import unnamed.ViewBinding;

public final class ZjpkQuestionActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from pk_question_fragment_container, the frame that a caller can use to host fragments
   * on this screen.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final TextView leftName;

  /**
   * leftScore and rightScore are NumberAnimTextView instances, typed so callers can use that
   * class's API without casting.
   */
  @NonNull
  public final NumberAnimTextView leftScore;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final NumberAnimTextView rightScore;

  @NonNull
  public final LinearLayout scoreIncrContainer;

  @NonNull
  public final TextView scoreIncrText;

  /**
   * Custom PkScoreBar widget from this module, found by pk_question_score_rate_bar.
   */
  @NonNull
  public final PkScoreBar scoreRateBar;

  @NonNull
  public final TextView questionTime;

  /**
   * RoundViewPager from this module's widget package, found by pk_question_viewpager.
   */
  @NonNull
  public final RoundViewPager viewPager;

  /**
   * TitleBar comes from a separate app UI package, so the layout must declare that exact class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView arrowLeftBg;

  @NonNull
  public final ImageView arrowRightBg;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView clockBg;

  /**
   * Bound from viewLeftAvatorBg; the field name uses a different spelling from the ID, and
   * rightAvatarBg mirrors this with viewRightAvatorBg.
   */
  @NonNull
  public final View leftAvatarBg;

  @NonNull
  public final LinearLayout leftInfo;

  @NonNull
  public final ImageView progressBg;

  @NonNull
  public final View rightAvatarBg;

  @NonNull
  public final LinearLayout rightInfo;

  /**
   * The twenty-three parameters must be passed in this exact order. Many adjacent ones share a
   * type, for example ImageView and TextView, so a swapped argument compiles but binds the wrong
   * view.
   */
  public ZjpkQuestionActivityBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView leftAvatar,
      @NonNull TextView leftName, @NonNull NumberAnimTextView leftScore,
      @NonNull ImageView rightAvatar, @NonNull TextView rightName,
      @NonNull NumberAnimTextView rightScore, @NonNull LinearLayout scoreIncrContainer,
      @NonNull TextView scoreIncrText, @NonNull PkScoreBar scoreRateBar,
      @NonNull TextView questionTime, @NonNull RoundViewPager viewPager,
      @NonNull TitleBar titleBar, @NonNull ImageView arrowLeftBg, @NonNull ImageView arrowRightBg,
      @NonNull View center, @NonNull ImageView clockBg, @NonNull View leftAvatarBg,
      @NonNull LinearLayout leftInfo, @NonNull ImageView progressBg, @NonNull View rightAvatarBg,
      @NonNull LinearLayout rightInfo) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.leftAvatar = leftAvatar;
    this.leftName = leftName;
    this.leftScore = leftScore;
    this.rightAvatar = rightAvatar;
    this.rightName = rightName;
    this.rightScore = rightScore;
    this.scoreIncrContainer = scoreIncrContainer;
    this.scoreIncrText = scoreIncrText;
    this.scoreRateBar = scoreRateBar;
    this.questionTime = questionTime;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
    this.arrowLeftBg = arrowLeftBg;
    this.arrowRightBg = arrowRightBg;
    this.center = center;
    this.clockBg = clockBg;
    this.leftAvatarBg = leftAvatarBg;
    this.leftInfo = leftInfo;
    this.progressBg = progressBg;
    this.rightAvatarBg = rightAvatarBg;
    this.rightInfo = rightInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZjpkQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjpkQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zjpk_question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjpkQuestionActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run from the pk_question IDs through title_bar to the view-prefixed IDs; this
      // order decides which missing ID is reported when several are absent.
      id = R.id.pk_question_fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pk_question_info_left_avatar;
      ImageView leftAvatar = rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.pk_question_info_left_name;
      TextView leftName = rootView.findViewById(id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.pk_question_info_left_score;
      NumberAnimTextView leftScore = rootView.findViewById(id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.pk_question_info_right_avatar;
      ImageView rightAvatar = rootView.findViewById(id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.pk_question_info_right_name;
      TextView rightName = rootView.findViewById(id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.pk_question_info_right_score;
      NumberAnimTextView rightScore = rootView.findViewById(id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.pk_question_score_incr_container;
      LinearLayout scoreIncrContainer = rootView.findViewById(id);
      if (scoreIncrContainer == null) {
        break missingId;
      }

      id = R.id.pk_question_score_incr_text;
      TextView scoreIncrText = rootView.findViewById(id);
      if (scoreIncrText == null) {
        break missingId;
      }

      id = R.id.pk_question_score_rate_bar;
      PkScoreBar scoreRateBar = rootView.findViewById(id);
      if (scoreRateBar == null) {
        break missingId;
      }

      id = R.id.pk_question_time;
      TextView questionTime = rootView.findViewById(id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.pk_question_viewpager;
      RoundViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // title_bar is the only snake_case ID outside the pk_question prefix; renaming it in the
      // layout requires changing it here too.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewArrowLeftBg;
      ImageView arrowLeftBg = rootView.findViewById(id);
      if (arrowLeftBg == null) {
        break missingId;
      }

      id = R.id.viewArrowRightBg;
      ImageView arrowRightBg = rootView.findViewById(id);
      if (arrowRightBg == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.viewClockBg;
      ImageView clockBg = rootView.findViewById(id);
      if (clockBg == null) {
        break missingId;
      }

      // The ID keeps the Avator spelling; correcting only one side, layout or code, makes this
      // lookup return null and bind throw.
      id = R.id.viewLeftAvatorBg;
      View leftAvatarBg = rootView.findViewById(id);
      if (leftAvatarBg == null) {
        break missingId;
      }

      id = R.id.viewLeftInfo;
      LinearLayout leftInfo = rootView.findViewById(id);
      if (leftInfo == null) {
        break missingId;
      }

      id = R.id.viewProgressBg;
      ImageView progressBg = rootView.findViewById(id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.viewRightAvatorBg;
      View rightAvatarBg = rootView.findViewById(id);
      if (rightAvatarBg == null) {
        break missingId;
      }

      id = R.id.viewRightInfo;
      LinearLayout rightInfo = rootView.findViewById(id);
      if (rightInfo == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind works only on a view inflated from this
      // layout or one with the same root type.
      return new ZjpkQuestionActivityBinding((ConstraintLayout) rootView, fragmentContainer,
          leftAvatar, leftName, leftScore, rightAvatar, rightName, rightScore, scoreIncrContainer,
          scoreIncrText, scoreRateBar, questionTime, viewPager, titleBar, arrowLeftBg, arrowRightBg,
          center, clockBg, leftAvatarBg, leftInfo, progressBg, rightAvatarBg, rightInfo);
    }
    // Since every failed check breaks out with id already assigned, the message names exactly one
    // missing view; for example, an absent pk_question_time reports that entry even if later IDs
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
