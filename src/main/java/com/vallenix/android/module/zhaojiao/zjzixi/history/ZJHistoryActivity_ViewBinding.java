/*
 * Connects the activity to its layout by looking up four views by id in the source view and
 * assigning them to the activity's fields. Each lookup is also given a description naming its
 * field.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zixi.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewFinder;

public class ZJHistoryActivity_ViewBinding implements Unbinder {
    private ZJHistoryActivity target;

    public ZJHistoryActivity_ViewBinding(ZJHistoryActivity target, View source) {
        this.target = target;
        target.container = ViewFinder.findRequiredView(source, R.id.container, "field 'container'");
        target.ptrFrameLayout = ViewFinder.findRequiredViewAs(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.contentList = ViewFinder.findRequiredViewAs(source, R.id.list_view, "field 'contentList'", RecyclerView.class);
        target.title_tab = ViewFinder.findRequiredViewAs(source, R.id.title_tab, "field 'title_tab'", TitleBar.class);

    }

    /**
     * Leaves the target and its fields as they are; nothing is released.
     */
    @Override
    public void unbind() {
    }
}
