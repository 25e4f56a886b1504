/*
 * Binds HistoryActivity's title bar and main container by id from the interview_qa module's
 * resources, and clears both in unbind, which may run only once.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;

import unnamed.ViewUtils;

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // These ids come from the imported interview_qa R, matching the @BindView ids on the fields
    // rather than this module's R.
    target.titleBar = ViewUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mainContainer = ViewUtils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mainContainer = null;
  }
}
