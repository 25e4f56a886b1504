/*
 * Binds the course recommendation section: a ShadowLayout root containing a label, an info text
 * and a RecyclerView for the course items. inflate yields the root unattached, and bind resolves
 * the three children by ID. If one is absent, bind throws with the resource name of the first one
 * missing. The root is cast only when the holder is built, after every lookup has succeeded.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjke.R;
import com.lihang.ShadowLayout;

public final class ZjkeLayoutCourseRecommandBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RecyclerView courseContent;

  @NonNull
  public final TextView recommandInfo;

  @NonNull
  public final TextView recommandLabel;

  public ZjkeLayoutCourseRecommandBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView courseContent, @NonNull TextView recommandInfo,
      @NonNull TextView recommandLabel) {
    this.rootView = rootView;
    this.courseContent = courseContent;
    this.recommandInfo = recommandInfo;
    this.recommandLabel = recommandLabel;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkeLayoutCourseRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkeLayoutCourseRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached, so bind gets the
    // ShadowLayout itself. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zjke_layout_course_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkeLayoutCourseRecommandBinding bind(@NonNull View rootView) {
    // Any required child view that is absent ends in the exception below.
    int id;
    // Lookups run in the order content, info, label, and the first null breaks out with id still
    // naming that view. For example, a layout lacking both viewRecommandInfo and
    // viewRecommandLabel reports viewRecommandInfo.
    missingId: {
      id = R.id.viewCourseContent;
      RecyclerView courseContent = rootView.findViewById(id);
      if (courseContent == null) {
        break missingId;
      }

      id = R.id.viewRecommandInfo;
      TextView recommandInfo = rootView.findViewById(id);
      if (recommandInfo == null) {
        break missingId;
      }

      id = R.id.viewRecommandLabel;
      TextView recommandLabel = rootView.findViewById(id);
      if (recommandLabel == null) {
        break missingId;
      }

      // The ShadowLayout cast comes last, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      return new ZjkeLayoutCourseRecommandBinding((ShadowLayout) rootView, courseContent,
          recommandInfo, recommandLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
