package com.vallenix.android.treeview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree of node ids held in memory, with each node's expanded state. The id null stands for the
 * root, which is always expanded: its children are the top nodes. A node is visible when all its
 * ancestors are expanded. Observers hear of every change.
 */
public class InMemoryTreeStateManager<T> {

    private static class Node<T> {
        final T parent;
        final int level;
        final List<T> children = new ArrayList<>();
        boolean expanded;

        Node(T parent, int level) {
            this.parent = parent;
            this.level = level;
        }
    }

    private final Map<T, Node<T>> nodes = new HashMap<>();
    private final List<T> topNodes = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();

    private List<T> childrenOf(T id) {
        return id == null ? topNodes : nodes.get(id).children;
    }

    /** Adds child as the last child of parent (null: as a top node), collapsed. */
    public synchronized void addChild(T parent, T child) {
        nodes.put(child, new Node<>(parent, parent == null ? 0 : nodes.get(parent).level + 1));
        childrenOf(parent).add(child);
        observable.notifyChanged();
    }

    public synchronized void clear() {
        nodes.clear();
        topNodes.clear();
        observable.notifyChanged();
    }

    public synchronized List<T> getChildren(T id) {
        return new ArrayList<>(childrenOf(id));
    }

    public synchronized T getParent(T id) {
        return nodes.get(id).parent;
    }

    /** Shows the node's direct children; their own children keep their state. */
    public synchronized void expandDirectChildren(T id) {
        if (id != null) {
            nodes.get(id).expanded = true;
        }
        observable.notifyChanged();
    }

    /** Hides the node's children and collapses every node below it; for null, every node. */
    public synchronized void collapseChildren(T id) {
        collapse(id);
        observable.notifyChanged();
    }

    private void collapse(T id) {
        if (id != null) {
            nodes.get(id).expanded = false;
        }
        for (T child : childrenOf(id)) {
            collapse(child);
        }
    }

    /** The visible nodes in the order the rows show them: each node followed by its shown children. */
    public synchronized List<T> getVisibleList() {
        List<T> visible = new ArrayList<>();
        addVisible(topNodes, visible);
        return visible;
    }

    private void addVisible(List<T> ids, List<T> visible) {
        for (T id : ids) {
            visible.add(id);
            Node<T> node = nodes.get(id);
            if (node.expanded) {
                addVisible(node.children, visible);
            }
        }
    }

    public synchronized TreeNodeInfo<T> getNodeInfo(T id) {
        Node<T> node = nodes.get(id);
        return new TreeNodeInfo<>(id, node.level, !node.children.isEmpty(), node.expanded);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
