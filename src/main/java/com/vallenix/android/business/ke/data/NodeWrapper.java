package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A node of a lecture's course tree with its children.
 */
public class NodeWrapper<T> extends BaseData {
    private List<T> children;

    public List<T> getChildren() {
        return children;
    }
}
