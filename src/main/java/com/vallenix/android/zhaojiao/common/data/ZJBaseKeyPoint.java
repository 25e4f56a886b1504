package com.vallenix.android.zhaojiao.common.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A key point of a tree: its id and the key points below it, of its own kind.
 */
public class ZJBaseKeyPoint<K extends ZJBaseKeyPoint<K>> extends BaseData {
    public String id;
    public List<K> children;

    public String getId() {
        return id;
    }

    public List<K> getChildren() {
        return children;
    }
}
