/*
 * Data holder extending BaseData that pairs an int type with a coursePrefixes string, with no
 * logic of its own.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean;

import com.vallenix.android.common.data.BaseData;

public class ZJSolutionTypeConfigBean extends BaseData {
    public int type;
    public String coursePrefixes;
}
