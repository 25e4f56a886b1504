package com.vallenix.android.module.zhaojiao.zjmind.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A mind map attached to an exam point: its id and title.
 */
public class ZJMindMapSimpleBean extends BaseData implements Serializable {
    public long id;
    public String title;
}
