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

        public List<ZJMindTreeBeanEve> getChildren() {
            return children;
        }
    }
}
