/*
 * Connects KeTangNoteView's PDF panel fields to views found by id under a source view: the
 * container, the close icon, the PDF list view, the page indicator and the slide bar. The
 * constructor fills the fields once. unbind clears them and releases the target, and it may run
 * only once, since a second call finds the target already null and throws.
 */
package com.vallenix.android.module.video.note;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.video.R;

public class KeTangNoteView_ViewBinding implements Unbinder {
  private KeTangNoteView target;

  public KeTangNoteView_ViewBinding(KeTangNoteView target, View source) {
    this.target = target;

    target.pdfContainer = Utils.findRequiredViewAsType(source, R.id.pdf_container, "field 'pdfContainer'", ViewGroup.class);
    target.pdfCloseView = Utils.findRequiredViewAsType(source, R.id.pdf_close, "field 'pdfCloseView'", ImageView.class);
    target.keTangPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'keTangPdfView'", KeTangPdfView.class);
    target.keTangPdfIndicator = Utils.findRequiredViewAsType(source, R.id.pdf_indicator, "field 'keTangPdfIndicator'", KeTangPdfIndicator.class);
    // pdfSlideBar is looked up without a type, so it is stored as a plain View.
    target.pdfSlideBar = Utils.findRequiredView(source, R.id.pdf_slide_bar, "field 'pdfSlideBar'");
  }

  @Override
  public void unbind() {
    KeTangNoteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfContainer = null;
    target.pdfCloseView = null;
    target.keTangPdfView = null;
    target.keTangPdfIndicator = null;
    target.pdfSlideBar = null;
  }
}
