/*
 * Turns the zjkpxx_layout_momery_write layout into an object whose final fields hold twenty child
 * views found by id, plus the root, which is stored twice as rootView and rootContainer. The
 * inflate methods create the tree from the layout resource and hand its root to bind, which can
 * also take a root inflated elsewhere. bind checks the children in a fixed order, throws a
 * NullPointerException naming the first absent id, and otherwise passes every view to the
 * constructor in the order of its parameters. Fields drop the view prefix of their ids, so add is
 * found under viewAdd.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.BindingRoot;

public final class ZjkpxxLayoutMomeryWriteBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View add;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView containerParent;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View horizon;

  @NonNull
  public final ImageView img;

  /**
   * The only bound view typed as EditText, so callers can read and change its text without a cast.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final View inputBg;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ImageView keyImg;

  @NonNull
  public final TextView keyInfo;

  @NonNull
  public final ConstraintLayout memoryInputContainer;

  /**
   * Refers to the same ConstraintLayout as rootView; it comes from casting the root, never from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wordsNum;

  @NonNull
  public final TextView keyInfoContent;

  /**
   * The parameter order must match the argument order in bind, because many neighbours share a
   * type: answerLabel and answerText are both TextView and would swap without any error if the
   * call and this list drifted apart.
   */
  public ZjkpxxLayoutMomeryWriteBinding(@NonNull ConstraintLayout rootView, @NonNull View add,
      @NonNull ImageView addIcon, @NonNull ConstraintLayout answerContainer,
      @NonNull ImageView answerImage, @NonNull TextView answerLabel, @NonNull TextView answerText,
      @NonNull LinearLayout container, @NonNull NestedScrollView containerParent,
      @NonNull ImageView delete, @NonNull View horizon, @NonNull ImageView img,
      @NonNull EditText input, @NonNull View inputBg, @NonNull ConstraintLayout inputContainer,
      @NonNull ImageView keyImg, @NonNull TextView keyInfo,
      @NonNull ConstraintLayout memoryInputContainer, @NonNull ConstraintLayout rootView2,
      @NonNull TextView title, @NonNull TextView wordsNum, @NonNull TextView keyInfoContent) {
    this.rootView = rootView;
    this.add = add;
    this.addIcon = addIcon;
    this.answerContainer = answerContainer;
    this.answerImage = answerImage;
    this.answerLabel = answerLabel;
    this.answerText = answerText;
    this.container = container;
    this.containerParent = containerParent;
    this.delete = delete;
    this.horizon = horizon;
    this.img = img;
    this.input = input;
    this.inputBg = inputBg;
    this.inputContainer = inputContainer;
    this.keyImg = keyImg;
    this.keyInfo = keyInfo;
    this.memoryInputContainer = memoryInputContainer;
    // rootView2 is the cast root from bind, so this field and rootView are the same object by
    // reference.
    this.rootContainer = rootView2;
    this.title = title;
    this.wordsNum = wordsNum;
    this.keyInfoContent = keyInfoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkpxxLayoutMomeryWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkpxxLayoutMomeryWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView does the attaching so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.zjkpxx_layout_momery_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkpxxLayoutMomeryWriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so breaking out leaves it at the view that failed, and the
    // return at the end of the block is reached only when all twenty lookups succeed.
    missingId: {
      id = R.id.viewAdd;
      View add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.viewAddIcon;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.viewAnswerContainer;
      ConstraintLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.viewAnswerImage;
      ImageView answerImage = rootView.findViewById(id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.viewAnswerLabel;
      TextView answerLabel = rootView.findViewById(id);
      if (answerLabel == null) {
        break missingId;
      }

      id = R.id.viewAnswerText;
      TextView answerText = rootView.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewContainerParent;
      NestedScrollView containerParent = rootView.findViewById(id);
      if (containerParent == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.viewHorizon;
      View horizon = rootView.findViewById(id);
      if (horizon == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.viewInput;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.viewInputBg;
      View inputBg = rootView.findViewById(id);
      if (inputBg == null) {
        break missingId;
      }

      id = R.id.viewInputContainer;
      ConstraintLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.viewKeyImg;
      ImageView keyImg = rootView.findViewById(id);
      if (keyImg == null) {
        break missingId;
      }

      id = R.id.viewKeyInfo;
      TextView keyInfo = rootView.findViewById(id);
      if (keyInfo == null) {
        break missingId;
      }

      id = R.id.viewMemoryInputContainer;
      ConstraintLayout memoryInputContainer = rootView.findViewById(id);
      if (memoryInputContainer == null) {
        break missingId;
      }

      // The root is cast between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first seventeen checks pass and before title, wordsNum
      // and keyInfoContent are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.viewTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewWordsNum;
      TextView wordsNum = rootView.findViewById(id);
      if (wordsNum == null) {
        break missingId;
      }

      // Unlike the other ids, this one is viewkeyInfoContent with a lower-case k; the lookup must
      // match the layout's id exactly, or bind fails at this step every time.
      id = R.id.viewkeyInfoContent;
      TextView keyInfoContent = rootView.findViewById(id);
      if (keyInfoContent == null) {
        break missingId;
      }

      return new ZjkpxxLayoutMomeryWriteBinding((ConstraintLayout) rootView, add, addIcon,
          answerContainer, answerImage, answerLabel, answerText, container, containerParent, delete,
          horizon, img, input, inputBg, inputContainer, keyImg, keyInfo, memoryInputContainer,
          rootView2, title, wordsNum, keyInfoContent);
    }
    // For example, with only viewDelete absent, the eight lookups before it succeed, id holds
    // R.id.viewDelete, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
