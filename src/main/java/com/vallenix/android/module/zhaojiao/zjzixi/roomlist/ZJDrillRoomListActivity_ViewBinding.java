/*
 * Binds the activity's four view fields to the views in the inflated layout by id; a missing view
 * fails at bind time. unbind clears those fields.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.roomlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewFinder;

public class ZJDrillRoomListActivity_ViewBinding implements Unbinder {
    private ZJDrillRoomListActivity target;

    public ZJDrillRoomListActivity_ViewBinding(ZJDrillRoomListActivity target, View source) {
        this.target = target;

        target.ptrFrameLayout = ViewFinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.studyRoomListRecycler = ViewFinder.findRequiredViewAsType(source, R.id.list_view, "field 'studyRoomListRecycler'", RecyclerView.class);
        target.loading = ViewFinder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.hint = ViewFinder.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    }

    @Override
    public void unbind() {
        ZJDrillRoomListActivity target = this.target;
        // unbind nulls target first, so a second call returns here without touching the activity
        // again.
        if (target == null) {
            return;
        }
        this.target = null;
        target.ptrFrameLayout = null;
        target.studyRoomListRecycler = null;
        target.loading = null;
        target.hint = null;
    }
}
