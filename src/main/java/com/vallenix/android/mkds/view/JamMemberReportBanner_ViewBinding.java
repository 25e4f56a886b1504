/*
 * Connects the banner to its views for ButterKnife. The constructor looks up both required views
 * in source and stores them in the target's fields. unbind clears those fields and the target
 * reference, so calling it a second time throws IllegalStateException.
 */
package com.vallenix.android.mkds.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.business.mkds.R;

public class JamMemberReportBanner_ViewBinding implements Unbinder {
  public JamMemberReportBanner target;

  @UiThread
  public JamMemberReportBanner_ViewBinding(JamMemberReportBanner target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has a different type, and the quoted
    // field name is used in that error message.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.entryView = Utils.findRequiredViewAsType(source, R.id.entry_view, "field 'entryView'", TextView.class);
  }

  @Override
  public void unbind() {
    JamMemberReportBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.entryView = null;
  }
}
