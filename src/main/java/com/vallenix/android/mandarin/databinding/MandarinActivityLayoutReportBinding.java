/*
 * Binds the report layout, holding its ConstraintLayout root, a ReportView, three ImageViews and
 * two TextViews in final fields. inflate creates the tree and ends in bind. bind finds the six
 * children by id, starting with reportView, and constructs the binding only after every lookup
 * returns a view. The first id missing from the tree is turned into its resource name and thrown
 * as a NullPointerException.
 */
package com.vallenix.android.mandarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.ui.report.widget.ReportView;

public final class MandarinActivityLayoutReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the custom ReportView; bind's assignment casts the found view, so the element with id
   * reportView must be of that class.
   */
  @NonNull
  public final ReportView reportView;

  @NonNull
  public final ImageView viewAvator;

  @NonNull
  public final ImageView viewAvatorBg;

  @NonNull
  public final TextView viewContinue;

  @NonNull
  public final ImageView viewLevel;

  @NonNull
  public final TextView viewReportInfo;

  /**
   * Only copies its arguments; bind is what ensures none of them is null.
   */
  public MandarinActivityLayoutReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportView reportView, @NonNull ImageView viewAvator,
      @NonNull ImageView viewAvatorBg, @NonNull TextView viewContinue,
      @NonNull ImageView viewLevel, @NonNull TextView viewReportInfo) {
    this.rootView = rootView;
    this.reportView = reportView;
    this.viewAvator = viewAvator;
    this.viewAvatorBg = viewAvatorBg;
    this.viewContinue = viewContinue;
    this.viewLevel = viewLevel;
    this.viewReportInfo = viewReportInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandarinActivityLayoutReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandarinActivityLayoutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params, and the
    // explicit addView does the attaching, which fails with NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.mandarin_activity_layout_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandarinActivityLayoutReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reportView;
      ReportView reportView = rootView.findViewById(id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.viewAvator;
      ImageView viewAvator = rootView.findViewById(id);
      if (viewAvator == null) {
        break missingId;
      }

      id = R.id.viewAvatorBg;
      ImageView viewAvatorBg = rootView.findViewById(id);
      if (viewAvatorBg == null) {
        break missingId;
      }

      id = R.id.viewContinue;
      TextView viewContinue = rootView.findViewById(id);
      if (viewContinue == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      ImageView viewLevel = rootView.findViewById(id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewReportInfo;
      TextView viewReportInfo = rootView.findViewById(id);
      if (viewReportInfo == null) {
        break missingId;
      }

      return new MandarinActivityLayoutReportBinding((ConstraintLayout) rootView, reportView,
          viewAvator, viewAvatorBg, viewContinue, viewLevel, viewReportInfo);
    }
    // If, say, viewLevel is the first view absent, id equals R.id.viewLevel here and the message
    // carries its name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
