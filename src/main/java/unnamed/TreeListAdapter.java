/*
 * Turns a forest of nodes into the flat items list of its base adapter. flatten walks the roots
 * depth first and adds each node, and adds its children only when its key is in the expanded set.
 * It records each row's depth in depths at the same index. Expansion is remembered by keyOf, so it
 * survives new node objects with the same keys. setRoots and toggle both rebuild the flat list,
 * and toggle then refreshes the view and tells the listener.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A tree shown as a list: the roots, and under each expanded node its children; toggle expands
 * or collapses the node at a list position and tells the expand listener.
 */
public abstract class TreeListAdapter<T> extends TreeViewAdapter<T> {

    public interface ExpandListener {
        void onExpand(int position);

        void onCollapse(int position);
    }

    private List<T> roots = new ArrayList<>();
    private final List<Integer> depths = new ArrayList<>();
    private final Set<String> expanded = new HashSet<>();
    private ExpandListener expandListener;

    public TreeListAdapter(Context context, int levels) {
        super(context, levels);
    }

    protected abstract List<T> childrenOf(T node);

    protected abstract String keyOf(T node);

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setRoots(List<T> roots, Set<String> expandedKeys) {
        this.roots = roots == null ? new ArrayList<>() : roots;
        expanded.clear();
        expanded.addAll(expandedKeys);
        flatten();
    }

    public Set<String> getExpandedKeys() {
        return expanded;
    }

    public int depthAt(int position) {
        return depths.get(position);
    }

    public boolean isExpanded(T node) {
        return expanded.contains(keyOf(node));
    }

    public void toggle(int position) {
        T node = items.get(position);
        // remove returns whether the key was there, so expand is true only for a collapsed node.
        // For example, collapsed node at row 3 gets its key added and its children shown from row
        // 4. The node stays at row 3 for the listener, since only rows after it change.
        boolean expand = !expanded.remove(keyOf(node));
        if (expand) {
            expanded.add(keyOf(node));
        }
        flatten();
        notifyDataSetChanged();
        if (expandListener != null) {
            if (expand) {
                expandListener.onExpand(position);
            } else {
                expandListener.onCollapse(position);
            }
        }
    }

    private void flatten() {
        List<T> flat = new ArrayList<>();
        depths.clear();
        add(roots, 0, flat);
        items = flat;
    }

    private void add(List<T> nodes, int depth, List<T> flat) {
        for (T node : nodes) {
            flat.add(node);
            depths.add(depth);
            List<T> children = childrenOf(node);
            if (children != null && expanded.contains(keyOf(node))) {
                add(children, depth + 1, flat);
            }
        }
    }
}
