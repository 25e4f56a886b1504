/*
 * Wires the page indicator's up and down icons and its current and total page number labels from
 * the source view into KeTangPdfIndicator. Every lookup is required, so a layout that lacks one of
 * the four ids fails in the constructor with an exception rather than leaving a null field.
 */
package com.vallenix.android.module.video.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.video.R;

public class KeTangPdfIndicator_ViewBinding implements Unbinder {
  private KeTangPdfIndicator target;

  public KeTangPdfIndicator_ViewBinding(KeTangPdfIndicator target, View source) {
    this.target = target;

    target.upIconView = Utils.findRequiredViewAsType(source, R.id.up_icon, "field 'upIconView'", ImageView.class);
    target.downIconView = Utils.findRequiredViewAsType(source, R.id.down_icon, "field 'downIconView'", ImageView.class);
    target.currentPageNumberView = Utils.findRequiredViewAsType(source, R.id.current_page_number, "field 'currentPageNumberView'", TextView.class);
    target.totalPageNumberView = Utils.findRequiredViewAsType(source, R.id.total_page_number, "field 'totalPageNumberView'", TextView.class);
  }

  @Override
  public void unbind() {
    KeTangPdfIndicator target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upIconView = null;
    target.downIconView = null;
    target.currentPageNumberView = null;
    target.totalPageNumberView = null;
  }
}
