/*
 * Binds HomeCardFragment.treeView to the ti_home_tree_view view of the source layout and fails if
 * the view is missing. unbind clears that field and drops the target reference.
 */
package com.vallenix.android.module.home.tiku;

import android.view.View;

import butterknife.Unbinder;

import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.vallenix.android.uni.R;

import unnamed.ViewUtils;

public class HomeCardFragment_ViewBinding implements Unbinder {
  private HomeCardFragment target;

  public HomeCardFragment_ViewBinding(HomeCardFragment target, View source) {
    this.target = target;

    target.treeView = ViewUtils.findRequiredViewAsType(source, R.id.ti_home_tree_view, "field 'treeView'", PinnedSectionTreeViewList.class);
  }

    @Override
    public void unbind() {
      if (target != null) {
        target.treeView = null;
        target = null;
      }
    }
}
