package com.vallenix.android.uni.ui.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.KeypointTreeAdapter;

/**
 * A list of tree rows under any number of header views; it tells a tree adapter how many headers
 * come first, so the adapter maps list positions to its rows.
 */
public class TreeViewList extends ListView {

    public TreeViewList(Context context) {
        super(context);
    }

    public TreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof KeypointTreeAdapter) {
            ((KeypointTreeAdapter) adapter).setHeaderCount(getHeaderViewsCount());
        }
        super.setAdapter(adapter);
    }
}
