package com.vallenix.android.module.zhaojiao.zjpintuan.paper;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * One file of a group-buy gift: its name and where to open it.
 */
public class Paper extends BaseData implements Serializable {
    public String name;
    public String url;

    public Paper(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
