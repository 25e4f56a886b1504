package com.vallenix.android.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a tree: a ListView whose adapter tells which rows are section headers.
 */
public class PinnedSectionTreeViewList extends ListView {

    public interface PinnedSectionAdapter {
        boolean isPinned(int position);
    }

    public PinnedSectionTreeViewList(Context context) {
        super(context);
    }

    public PinnedSectionTreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
