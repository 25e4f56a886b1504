/*
 * Fills the two @BindView fields of ZJEbooklistFragment by looking up the refresh layout and the
 * grid by id in the given root view. Each required lookup is checked against the field's expected
 * type and labelled with the field's name.
 */
package com.vallenix.android.zjhome.zjvideo.ebook;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewUtils;

public class ZJEbooklistFragment_ViewBinding implements Unbinder {
    @UiThread
    public ZJEbooklistFragment_ViewBinding(ZJEbooklistFragment target, View source) {
        target.viewEbookSmart = ViewUtils.findRequiredViewAsType(source, R.id.viewEbookSmart, "field 'viewEbookSmart'", SmartRefreshLayout.class);
        target.viewEbookContent = ViewUtils.findRequiredViewAsType(source, R.id.viewEbookContent, "field 'viewEbookContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
