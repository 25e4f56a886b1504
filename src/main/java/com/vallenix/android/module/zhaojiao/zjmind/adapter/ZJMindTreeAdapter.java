/*
 * Adapts the exam point tree beans to the generic tree list base. It supplies each node's children
 * and a string key, and binds each visible row. setData hands over the roots together with the
 * expand state stored under a key. Rows are indented by depth. The name opens the item through the
 * listener, and the sign beside it expands or collapses a group.
 */
package com.vallenix.android.module.zhaojiao.zjmind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ItemClickListener;
import unnamed.TreeListAdapter;
import unnamed.TreeStateStore;

/**
 * The exam point tree of the mind map as a list: a group node opens and closes, a tap on the
 * item's name goes to the item click listener.
 */
public class ZJMindTreeAdapter extends TreeListAdapter<ZJMindTreeBean.ZJMindTreeBeanEve> implements PinnedSectionTreeViewList.PinnedSectionAdapter {
    /**
     * Can be null: name taps are then ignored.
     */
    public ItemClickListener itemClickListener;

    public ZJMindTreeAdapter(Context context, int levels) {
        super(context, levels);
    }

    public void setData(List<ZJMindTreeBean.ZJMindTreeBeanEve> trees, String stateKey) {
        // The stored expand state is looked up by stateKey, so two lists using the same key share
        // which nodes are open.
        setRoots(trees, TreeStateStore.load(stateKey));
    }

    @Override
    protected List<ZJMindTreeBean.ZJMindTreeBeanEve> childrenOf(ZJMindTreeBean.ZJMindTreeBeanEve node) {
        return node.getChildren();
    }

    @Override
    protected String keyOf(ZJMindTreeBean.ZJMindTreeBeanEve node) {
        // The key is the node id, so two nodes with the same id share one key.
        return String.valueOf(node.id);
    }

    @Override
    public boolean isPinned(int position) {
        // No row is pinned, whatever its position.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.keypoint_tree_item;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int pos) {
        return LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    }

    @Override
    protected View bindItemView(View view, Integer data, int pos, boolean isExpand, boolean isLoading) {
        // data is an index into items. Depth and toggling are resolved through the same index.
        ZJMindTreeBean.ZJMindTreeBeanEve node = items.get(data);
        TextView name = view.findViewById(R.id.keypoint_name);
        name.setText(node.name);
        // Indents 48 pixels per level. A node at depth 2 gets 96 pixels of left padding.
        name.setPadding(depthAt(data) * 48, 0, 0, 0);
        name.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(data, node, v);
            }
        });
        TextView count = view.findViewById(R.id.keypoint_count);
        // A leaf (null or empty children) shows nothing, an expanded group "-", a collapsed one
        // "+".
        count.setText(node.children == null || node.children.isEmpty() ? "" : isExpanded(node) ? "-" : "+");
        count.setOnClickListener(v -> toggle(data));
        return view;
    }
}
