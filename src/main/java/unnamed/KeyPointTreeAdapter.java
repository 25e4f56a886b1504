/*
 * Adapts a list of key points to a tree view whose node ids are Integers. keyPointMap links each
 * node to its key point. loadKeyPoints rebuilds the map and the tree together, and every id lookup
 * afterwards depends on that map. The expand and collapse helpers work through getTreeHelper,
 * where null means the top level.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.treeview.InMemoryTreeStateManager;
import com.vallenix.android.zhaojiao.common.data.ZJBaseKeyPoint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class KeyPointTreeAdapter<K extends ZJBaseKeyPoint<K>> extends PageListener<Integer> {

    public final Map<Integer, K> keyPointMap = new HashMap<>();

    public KeyPointTreeAdapter(Context context, int layoutId) {
        super(context, new InMemoryTreeStateManager<>(), layoutId);
    }

    public void loadKeyPoints(List<K> keyPoints) {
        // Cleared first so node ids from an earlier load cannot stay in the map next to the new
        // ones.
        keyPointMap.clear();
        new KeyPointTreeBuilder<K>().build(keyPoints, keyPointMap, getTreeHelper());
    }

    public void collapseAll() {
        getTreeHelper().collapseChildren(null);
    }

    public void expandToIds(HashSet<String> ids) {
        expandRecursively(getTreeHelper().getChildren(null), ids);
    }

    /**
     * Depth-first pass. A node whose key point id is in ids is opened and its children are checked
     * too. Any other node is collapsed, and its subtree is not visited.
     */
    public final void expandRecursively(List<Integer> children, HashSet<String> ids) {
        for (Integer child : children) {
            if (ids.contains(getKeyPointId(child))) {
                getTreeHelper().expandDirectChildren(child);
                expandRecursively(getTreeHelper().getChildren(child), ids);
            } else {
                getTreeHelper().collapseChildren(child);
            }
        }
    }

    /**
     * Collects the key point ids of nodes that are both visible and expanded, in visible-list
     * order.
     */
    public List<String> getCheckedIds() {
        List<String> ids = new LinkedList<>();
        List<Integer> visibleNode = getTreeHelper().getVisibleList();
        for (Integer visible : visibleNode) {
            if (getTreeHelper().getNodeInfo(visible).isExpanded()) {
                ids.add(getKeyPointId(visible));
            }
        }
        return ids;
    }

    public final String getKeyPointId(int nodeId) {
        // nodeId must have been put in the map by the last loadKeyPoints. Otherwise get returns
        // null and the getId call throws NullPointerException.
        return keyPointMap.get(nodeId).getId();
    }

    public void setDataAndCollapse(List<K> points) {
        loadKeyPoints(points);
        getTreeHelper().collapseChildren(null);
    }

    public void setDataAndLocate(List<K> points, String keyPointId) {
        loadKeyPoints(points);
        // Located only after loading, because the locator needs the new map and tree.
        KeyPointLocator.locate(keyPointId, this);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the stable item id.
        return position;
    }
}
