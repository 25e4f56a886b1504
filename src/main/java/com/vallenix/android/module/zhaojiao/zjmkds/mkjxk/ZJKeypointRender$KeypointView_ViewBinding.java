/*
 * Generated ButterKnife binding that looks up the keypoint TreeViewList in a KeypointView and
 * clears the reference on unbind.
 */
package com.vallenix.android.module.zhaojiao.zjmkds.mkjxk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.treeview.TreeViewList;

public class ZJKeypointRender$KeypointView_ViewBinding implements Unbinder {
    private ZJKeypointRender.KeypointView target;

    public ZJKeypointRender$KeypointView_ViewBinding(ZJKeypointRender.KeypointView view, View source) {
        this.target = view;
        // findRequiredViewAsType throws if the source has no view with this id or the view is not
        // a TreeViewList.
        view.treeView = Utils.findRequiredViewAsType(source, R.id.keypoint_view, "field 'treeView'", TreeViewList.class);
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.treeView = null;
        target = null;
    }
}
