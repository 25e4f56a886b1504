/*
 * Fills KeTangPdfView's content container, pull-to-refresh frame and RecyclerView from the source
 * view by id, and clears them again in unbind. The ids must resolve to views of the listed types,
 * or the constructor throws.
 */
package com.vallenix.android.module.video.note;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.video.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class KeTangPdfView_ViewBinding implements Unbinder {
  private KeTangPdfView target;

  public KeTangPdfView_ViewBinding(KeTangPdfView target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentContainer'", ViewGroup.class);
    target.pullRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'", PtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeTangPdfView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.pullRefreshContainer = null;
    // After unbind the view keeps no references to these children, the binding cannot be reused,
    // and a second unbind throws.
    target.recyclerView = null;
  }
}
