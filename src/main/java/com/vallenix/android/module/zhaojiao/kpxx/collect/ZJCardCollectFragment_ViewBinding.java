/*
 * Connects the fragment's RecyclerView field to its layout. The constructor looks the view up by
 * id as a required view and stores it on the fragment, and unbind clears that field again.
 */
package com.vallenix.android.module.zhaojiao.kpxx.collect;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.ViewUtils;

public class ZJCardCollectFragment_ViewBinding implements Unbinder {

    public ZJCardCollectFragment target;

    @UiThread
    public ZJCardCollectFragment_ViewBinding(ZJCardCollectFragment target, View source) {
        this.target = target;
        target.viewCollectContent = ViewUtils.findRequiredView(source, R.id.viewCollectContent, "field 'viewCollectContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.viewCollectContent = null;
        }
        // Clearing target makes a repeated unbind call do nothing.
        target = null;
    }
}
