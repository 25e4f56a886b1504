/*
 * A plain JUnit test of ZJCardViewModel.buildTree on a hand-made tree: one point under a root,
 * with three children and two mind maps. It checks that buildTree sets the parents and turns each
 * mind map into a leaf of type 1 placed before the real children. It also checks that
 * indexInParent is renumbered across the merged list.
 */
package com.vallenix.android.zjhome.zjhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindMapSimpleBean;
import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean.ZJMindTreeBeanEve;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZJCardViewModelTest {

    /**
     * With no children the node gets null rather than an empty list. Otherwise the children go
     * into an ArrayList, because Arrays.asList alone is fixed-size and the list must be able to
     * grow from 3 to 5.
     */
    private static ZJMindTreeBeanEve node(long id, ZJMindTreeBeanEve... children) {
        ZJMindTreeBeanEve node = new ZJMindTreeBeanEve();
        node.id = id;
        node.children = children.length == 0 ? null : new ArrayList<>(Arrays.asList(children));
        return node;
    }

    @Test
    public void mindMapsBecomeLeadingLeavesAndShiftTheRealChildren() {
        ZJMindTreeBeanEve point = node(1, node(11), node(12), node(13));
        List<ZJMindMapSimpleBean> maps = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ZJMindMapSimpleBean map = new ZJMindMapSimpleBean();
            map.id = 90 + i;
            map.title = "map" + i;
            maps.add(map);
        }
        point.mindMaps = maps;
        ZJMindTreeBeanEve root = node(0);
        new ZJCardViewModel().buildTree(new ArrayList<>(Arrays.asList(point)), root, 0);

        assertSame(root, point.parent);
        // Two maps plus three children make 5: the maps sit at 0 and 1, and children 11, 12 and 13
        // at 2, 3 and 4.
        assertEquals(5, point.children.size());
        ZJMindTreeBeanEve leaf = point.children.get(1);
        assertEquals(1, leaf.type);
        assertEquals("map1", leaf.name);
        assertEquals(1, leaf.indexInParent);
        assertSame(point, leaf.parent);
        // The real children come after the leaves, numbered on from them.
        assertEquals(11, point.children.get(2).id);
        assertEquals(2, point.children.get(2).indexInParent);
        assertEquals(4, point.children.get(4).indexInParent);
    }
}
