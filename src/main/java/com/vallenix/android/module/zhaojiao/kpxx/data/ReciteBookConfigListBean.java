package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The recite books of a course, as the home lists them.
 */
public class ReciteBookConfigListBean extends BaseData {
    public List<ReciteBookConfigBean> reciteBookExts;
}
