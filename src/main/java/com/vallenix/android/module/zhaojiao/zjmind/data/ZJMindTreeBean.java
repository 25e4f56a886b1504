package com.vallenix.android.module.zhaojiao.zjmind.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The mind map of a course's exam points: whether the home shows it, and its trees; a node of
 * type 0 groups others, the rest are exam points.
 */
public class ZJMindTreeBean extends BaseData implements Serializable {
    public boolean display;
    public List<ZJMindTreeBeanEve> examPointTrees;

    public static class ZJMindTreeBeanEve extends BaseData implements Serializable {
        public long id;
        public String name;
        public int type;
        public List<ZJMindTreeBeanEve> children;
        public List<ZJMindMapSimpleBean> mindMaps;
        /** Set on a mind map leaf (type 1): the map it opens. */
        public ZJMindMapSimpleBean mindMapBean;
        /** Set when the tree is linked: not sent, so a node does not carry its parent twice. */
        public transient ZJMindTreeBeanEve parent;
        public int indexInParent;

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ZJMindTreeBeanEve> getChildren() {
            return children;
        }
    }
}
