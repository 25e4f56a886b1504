package com.vallenix.android.treeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tree list of {@link com.vallenix.android.uni.ui.treeview.TreeViewList} under the name the
 * report screens use.
 */
public class TreeViewList extends com.vallenix.android.uni.ui.treeview.TreeViewList {

    public TreeViewList(Context context) {
        super(context);
    }

    public TreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
