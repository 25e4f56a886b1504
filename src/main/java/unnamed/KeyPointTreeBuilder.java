package unnamed;

import com.vallenix.android.treeview.InMemoryTreeStateManager;
import com.vallenix.android.zhaojiao.common.data.ZJBaseKeyPoint;

import java.util.List;
import java.util.Map;

/**
 * Puts key points and those below them into a tree, each under a node id of its own (0, 1, 2, ...
 * in the order the rows show them), and maps each id to its key point.
 */
public class KeyPointTreeBuilder<K extends ZJBaseKeyPoint<K>> {
    private int nextId;

    public void build(List<K> keyPoints, Map<Integer, K> keyPointMap, InMemoryTreeStateManager<Integer> tree) {
        tree.clear();
        nextId = 0;
        add(null, keyPoints, keyPointMap, tree);
    }

    private void add(Integer parent, List<K> keyPoints, Map<Integer, K> keyPointMap, InMemoryTreeStateManager<Integer> tree) {
        if (keyPoints == null) {
            return;
        }
        for (K keyPoint : keyPoints) {
            int id = nextId++;
            keyPointMap.put(id, keyPoint);
            tree.addChild(parent, id);
            add(id, keyPoint.getChildren(), keyPointMap, tree);
        }
    }
}
