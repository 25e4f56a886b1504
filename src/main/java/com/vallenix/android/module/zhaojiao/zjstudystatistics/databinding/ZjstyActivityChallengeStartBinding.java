/*
 * Holds typed references to the views of the zjsty_activity_challenge_start layout. These include
 * four numbered sets of image, task image and task name views, plus several ConstraintLayout
 * Guidelines. Inflating builds the tree from that layout and passes its root to bind, which finds
 * each required id and then creates the holder, and getRoot gives back the top ConstraintLayout.
 * bind returns only when every lookup succeeds and throws otherwise, so a returned holder never
 * has null fields.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

/**
 * Like any ViewBinding, it exposes the tree through getRoot. The fields are public final and fixed
 * at construction, so rebinding means calling bind again.
 */
public final class ZjstyActivityChallengeStartBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The object passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * An SVGAImageView from the svgaplayer library, found under viewAni.
   */
  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.SVGAImageView anim;

  @androidx.annotation.NonNull
  public final android.widget.ImageView backView;

  /**
   * img1View to img4View, task1View to task4View and taskName1View to taskName4View are separate
   * fields with matching numbers. Nothing here groups them into an array, so code that treats them
   * as rows has to pick each one by name.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView img1View;

  @androidx.annotation.NonNull
  public final android.widget.ImageView img2View;

  @androidx.annotation.NonNull
  public final android.widget.ImageView img3View;

  @androidx.annotation.NonNull
  public final android.widget.ImageView img4View;

  @androidx.annotation.NonNull
  public final android.widget.ImageView startView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView startBgView;

  /**
   * A Guideline, which is not drawn at run time and only anchors constraints. Moving it, for
   * instance with setGuidelinePercent, moves every view constrained to it.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline startLineGuideline;

  @androidx.annotation.NonNull
  public final android.widget.ImageView task1View;

  @androidx.annotation.NonNull
  public final android.widget.ImageView task2View;

  @androidx.annotation.NonNull
  public final android.widget.ImageView task3View;

  @androidx.annotation.NonNull
  public final android.widget.ImageView task4View;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline taskHorGuideBottom;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline taskHorGuideTop;

  @androidx.annotation.NonNull
  public final android.widget.TextView taskName1View;

  @androidx.annotation.NonNull
  public final android.widget.TextView taskName2View;

  @androidx.annotation.NonNull
  public final android.widget.TextView taskName3View;

  @androidx.annotation.NonNull
  public final android.widget.TextView taskName4View;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline taskNameGuideBottom;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline taskNameGuideBottom2;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline taskNameGuideTop;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline taskNameGuideTop2;

  /**
   * Unlike the Guideline fields, this is a plain View, so only View methods apply and Guideline
   * ones such as setGuidelinePercent are not available.
   */
  @androidx.annotation.NonNull
  public final android.view.View taskVerGuideView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;

  /**
   * Assigns each argument to the field of the same name, except rootView, which is stored as
   * rootLayout. It does no checks, so the non-null guarantee comes from bind.
   */
  public ZjstyActivityChallengeStartBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView anim,
      @androidx.annotation.NonNull android.widget.ImageView backView,
      @androidx.annotation.NonNull android.widget.ImageView img1View,
      @androidx.annotation.NonNull android.widget.ImageView img2View,
      @androidx.annotation.NonNull android.widget.ImageView img3View,
      @androidx.annotation.NonNull android.widget.ImageView img4View,
      @androidx.annotation.NonNull android.widget.ImageView startView,
      @androidx.annotation.NonNull android.widget.ImageView startBgView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline startLineGuideline,
      @androidx.annotation.NonNull android.widget.ImageView task1View,
      @androidx.annotation.NonNull android.widget.ImageView task2View,
      @androidx.annotation.NonNull android.widget.ImageView task3View,
      @androidx.annotation.NonNull android.widget.ImageView task4View,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline taskHorGuideBottom,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline taskHorGuideTop,
      @androidx.annotation.NonNull android.widget.TextView taskName1View,
      @androidx.annotation.NonNull android.widget.TextView taskName2View,
      @androidx.annotation.NonNull android.widget.TextView taskName3View,
      @androidx.annotation.NonNull android.widget.TextView taskName4View,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline taskNameGuideBottom,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline taskNameGuideBottom2,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline taskNameGuideTop,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline taskNameGuideTop2,
      @androidx.annotation.NonNull android.view.View taskVerGuideView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout titleContainer) {
    this.rootLayout = rootView;
    this.anim = anim;
    this.backView = backView;
    this.img1View = img1View;
    this.img2View = img2View;
    this.img3View = img3View;
    this.img4View = img4View;
    this.startView = startView;
    this.startBgView = startBgView;
    this.startLineGuideline = startLineGuideline;
    this.task1View = task1View;
    this.task2View = task2View;
    this.task3View = task3View;
    this.task4View = task4View;
    this.taskHorGuideBottom = taskHorGuideBottom;
    this.taskHorGuideTop = taskHorGuideTop;
    this.taskName1View = taskName1View;
    this.taskName2View = taskName2View;
    this.taskName3View = taskName3View;
    this.taskName4View = taskName4View;
    this.taskNameGuideBottom = taskNameGuideBottom;
    this.taskNameGuideBottom2 = taskNameGuideBottom2;
    this.taskNameGuideTop = taskNameGuideTop;
    this.taskNameGuideTop2 = taskNameGuideTop2;
    this.taskVerGuideView = taskVerGuideView;
    this.titleContainer = titleContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the stored root, the same object bind received.
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false). The returned root is attached nowhere, so the caller
   * must place getRoot() in a window or container.
   */
  @androidx.annotation.NonNull
  public static ZjstyActivityChallengeStartBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ZjstyActivityChallengeStartBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree, so parent only supplies LayoutParams; the attach, if
    // requested, happens below.
    android.view.View root = inflater.inflate(R.layout.zjsty_activity_challenge_start, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Ends in bind, so a layout lacking any required id throws from here.
    return bind(root);
  }

  /**
   * Finds every required id beneath rootView, which must be a ConstraintLayout because it is cast
   * without a check. A found view of the wrong class throws ClassCastException at its assignment
   * rather than the missing-view error.
   */
  @androidx.annotation.NonNull
  public static ZjstyActivityChallengeStartBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id holds
    // that lookup's id. Lookups follow the alphabetical order of the id names, and the first
    // missing one is the one reported.
    missingId: {
      // For example, if viewImg3 and viewTask1 are both absent, the block exits at viewImg3 and
      // only that name is reported.
      id = R.id.viewAni;
      com.opensource.svgaplayer.SVGAImageView anim = rootView.findViewById(id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.viewBack;
      android.widget.ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.viewImg1;
      android.widget.ImageView img1View = rootView.findViewById(id);
      if (img1View == null) {
        break missingId;
      }

      id = R.id.viewImg2;
      android.widget.ImageView img2View = rootView.findViewById(id);
      if (img2View == null) {
        break missingId;
      }

      id = R.id.viewImg3;
      android.widget.ImageView img3View = rootView.findViewById(id);
      if (img3View == null) {
        break missingId;
      }

      id = R.id.viewImg4;
      android.widget.ImageView img4View = rootView.findViewById(id);
      if (img4View == null) {
        break missingId;
      }

      id = R.id.viewStart;
      android.widget.ImageView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.viewStartBg;
      android.widget.ImageView startBgView = rootView.findViewById(id);
      if (startBgView == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      androidx.constraintlayout.widget.Guideline startLineGuideline = rootView.findViewById(id);
      if (startLineGuideline == null) {
        break missingId;
      }

      id = R.id.viewTask1;
      android.widget.ImageView task1View = rootView.findViewById(id);
      if (task1View == null) {
        break missingId;
      }

      id = R.id.viewTask2;
      android.widget.ImageView task2View = rootView.findViewById(id);
      if (task2View == null) {
        break missingId;
      }

      id = R.id.viewTask3;
      android.widget.ImageView task3View = rootView.findViewById(id);
      if (task3View == null) {
        break missingId;
      }

      id = R.id.viewTask4;
      android.widget.ImageView task4View = rootView.findViewById(id);
      if (task4View == null) {
        break missingId;
      }

      id = R.id.viewTaskHorGuideBottom;
      androidx.constraintlayout.widget.Guideline taskHorGuideBottom = rootView.findViewById(id);
      if (taskHorGuideBottom == null) {
        break missingId;
      }

      id = R.id.viewTaskHorGuideTop;
      androidx.constraintlayout.widget.Guideline taskHorGuideTop = rootView.findViewById(id);
      if (taskHorGuideTop == null) {
        break missingId;
      }

      id = R.id.viewTaskName1;
      android.widget.TextView taskName1View = rootView.findViewById(id);
      if (taskName1View == null) {
        break missingId;
      }

      id = R.id.viewTaskName2;
      android.widget.TextView taskName2View = rootView.findViewById(id);
      if (taskName2View == null) {
        break missingId;
      }

      id = R.id.viewTaskName3;
      android.widget.TextView taskName3View = rootView.findViewById(id);
      if (taskName3View == null) {
        break missingId;
      }

      id = R.id.viewTaskName4;
      android.widget.TextView taskName4View = rootView.findViewById(id);
      if (taskName4View == null) {
        break missingId;
      }

      id = R.id.viewTaskNameGuideBottom;
      androidx.constraintlayout.widget.Guideline taskNameGuideBottom = rootView.findViewById(id);
      if (taskNameGuideBottom == null) {
        break missingId;
      }

      id = R.id.viewTaskNameGuideBottom2;
      androidx.constraintlayout.widget.Guideline taskNameGuideBottom2 = rootView.findViewById(id);
      if (taskNameGuideBottom2 == null) {
        break missingId;
      }

      id = R.id.viewTaskNameGuideTop;
      androidx.constraintlayout.widget.Guideline taskNameGuideTop = rootView.findViewById(id);
      if (taskNameGuideTop == null) {
        break missingId;
      }

      id = R.id.viewTaskNameGuideTop2;
      androidx.constraintlayout.widget.Guideline taskNameGuideTop2 = rootView.findViewById(id);
      if (taskNameGuideTop2 == null) {
        break missingId;
      }

      // viewTaskVerGuide is looked up as a plain View, so any view class under that id passes this
      // step.
      id = R.id.viewTaskVerGuide;
      android.view.View taskVerGuideView = rootView.findViewById(id);
      if (taskVerGuideView == null) {
        break missingId;
      }

      id = R.id.viewTitleContainer;
      androidx.constraintlayout.widget.ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The argument order must match the constructor
      // exactly, because neighboring parameters often share a type, such as the four Guideline
      // taskName guides, and a swap would still compile.
      return new ZjstyActivityChallengeStartBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          anim, backView, img1View, img2View, img3View, img4View, startView, startBgView, startLineGuideline,
          task1View, task2View, task3View, task4View, taskHorGuideBottom, taskHorGuideTop, taskName1View,
          taskName2View, taskName3View, taskName4View, taskNameGuideBottom, taskNameGuideBottom2, taskNameGuideTop,
          taskNameGuideTop2, taskVerGuideView, titleContainer);
    }
    // getResourceName turns the stored id into the full resource name, in package:id/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout without a required view, so no partly filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
