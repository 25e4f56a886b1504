/*
 * Holds the views of one zjtrain_item_detail entry: a ConstraintLayout root with a title, an order
 * label, a card frame, a card container and description text, two line views, an anchor and a
 * bottom spacer. bind looks up all nine children in a fixed sequence and the constructor only
 * stores what it is given, so bind returns an instance only when every one was found. Either
 * inflate overload ends in bind, which makes a missing ID in the layout surface as a
 * NullPointerException at inflate time rather than later.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjtrain.R;

public final class ZjtrainItemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView title;

  /**
   * Stores the nine references as given, with no checks of its own; bind is the path that
   * guarantees each one is non-null.
   */
  public ZjtrainItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull View bottomSpace, @NonNull FrameLayout card,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView cardDescription,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull TextView order,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.bottomSpace = bottomSpace;
    this.card = card;
    this.cardContainer = cardContainer;
    this.cardDescription = cardDescription;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.order = order;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjtrainItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjtrainItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zjtrain_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjtrainItemDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its ID.
    int id;
    missingId: {
      // Lookups run in field order; if, say, both viewCard and viewOrder were missing, the block
      // exits at viewCard and only that name is reported.
      id = R.id.viewAnchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.viewCard;
      FrameLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.viewCardContainer;
      // viewCardContainer is searched from the root, not from card, so it is found wherever it
      // sits in the layout tree.
      ConstraintLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.viewCardDes;
      TextView cardDescription = rootView.findViewById(id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Same root cast as the other ConstraintLayout bindings: a top element of another type
      // throws ClassCastException here.
      return new ZjtrainItemDetailBinding((ConstraintLayout) rootView, anchor, bottomSpace, card,
          cardContainer, cardDescription, lineBottom, lineTop, order, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
