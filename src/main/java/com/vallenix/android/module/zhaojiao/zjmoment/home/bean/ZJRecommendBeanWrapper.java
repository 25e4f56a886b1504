/*
 * Wraps the list of recommended topics as one response object.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ZJRecommendBeanWrapper extends BaseData {
    public List<ZJRecommendBean> recommendBeans;
}
