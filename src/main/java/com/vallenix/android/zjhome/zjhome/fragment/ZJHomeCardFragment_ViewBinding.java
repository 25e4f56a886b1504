/*
 * Fills ZJHomeCardFragment.treeView with the view whose id is ti_home_tree_view inside source,
 * typed as TreeViewList. unbind clears nothing.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.treeview.TreeViewList;
import com.vallenix.android.zjhome.R;

import unnamed.ViewUtils;

public class ZJHomeCardFragment_ViewBinding implements Unbinder {

  @UiThread
  public ZJHomeCardFragment_ViewBinding(ZJHomeCardFragment target, View source) {
    target.treeView = ViewUtils.findRequiredViewAsType(source, R.id.ti_home_tree_view, "field 'treeView'", TreeViewList.class);
  }

  @Override
  public void unbind() {
  }
}
