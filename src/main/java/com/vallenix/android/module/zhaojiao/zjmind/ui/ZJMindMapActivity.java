/*
 * Shows one mind map node and its whole subtree as indented plain text in a scroll view. launch
 * sends the node as a serializable extra, and onCreate reads it back and walks it depth first.
 * Only the node's children travel with it; its parent field is transient.
 */
package com.vallenix.android.module.zhaojiao.zjmind.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;


/**
 * The mind map of an exam point: the point and, indented under it, the points it holds.
 */
public class ZJMindMapActivity extends com.vallenix.android.base.activity.BaseActivity {

    public static void launch(Context context, ZJMindTreeBean.ZJMindTreeBeanEve node, ZJMindTreeBean tree, String stateKey) {
        Intent intent = new Intent(context, ZJMindMapActivity.class);
        intent.putExtra("node", node);
        intent.putExtra("stateKey", stateKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing this is null and append adds nothing, so the page is empty.
        ZJMindTreeBean.ZJMindTreeBeanEve node = (ZJMindTreeBean.ZJMindTreeBeanEve) getIntent().getSerializableExtra("node");
        StringBuilder text = new StringBuilder();
        append(text, node, 0);
        TextView view = new TextView(this);
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }

    /**
     * Walks the tree depth first in pre-order, writing four spaces per depth and then the name. A
     * root "A" with child "B", whose child is "C", gives "A", "    B" and "        C" on three
     * lines. A null node or null children ends that branch.
     */
    private static void append(StringBuilder text, ZJMindTreeBean.ZJMindTreeBeanEve node, int depth) {
        if (node == null) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            text.append("    ");
        }
        text.append(node.name).append('\n');
        if (node.children != null) {
            for (ZJMindTreeBean.ZJMindTreeBeanEve child : node.children) {
                append(text, child, depth + 1);
            }
        }
    }
}
