package unnamed;

import com.vallenix.android.treeview.InMemoryTreeStateManager;

import java.util.Map;

/**
 * Shows a key point in its tree: every node is collapsed, then the key point's ancestors are
 * expanded so that its row is visible. An id that no key point has leaves the tree collapsed.
 */
public class KeyPointLocator {

    public static void locate(String keyPointId, KeyPointTreeAdapter<?> adapter) {
        InMemoryTreeStateManager<Integer> tree = adapter.getTreeHelper();
        tree.collapseChildren(null);
        for (Map.Entry<Integer, ?> entry : adapter.keyPointMap.entrySet()) {
            if (keyPointId != null && keyPointId.equals(adapter.getKeyPointId(entry.getKey()))) {
                for (Integer parent = tree.getParent(entry.getKey()); parent != null; parent = tree.getParent(parent)) {
                    tree.expandDirectChildren(parent);
                }
                return;
            }
        }
    }
}
