/*
 * Binds PaperListActivity's RecyclerView from R.id.paper_list into paperListView and clears it
 * again on unbind, which throws IllegalStateException if called twice.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.paper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjpintuan.R;

import unnamed.ViewUtils;

public class PaperListActivity_ViewBinding implements Unbinder {
    public PaperListActivity target;

    @UiThread
    public PaperListActivity_ViewBinding(PaperListActivity target, View source) {
        this.target = target;

        target.paperListView = ViewUtils.findRequiredViewAsType(source, R.id.paper_list, "field 'paperListView'", RecyclerView.class);
    }

    /**
     * Overriders must call this, or paperListView stays set and the single-use check is skipped.
     */
    @CallSuper
    @Override
    public void unbind() {
        PaperListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paperListView = null;
    }
}
