/*
 * Data holder pairing a recommended topic with its link.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.home.bean;

import com.vallenix.android.common.data.BaseData;

public class ZJRecommendBean extends BaseData {
    public String topic;
    public String url;
}
