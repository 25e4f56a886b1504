package com.vallenix.android.module.zhaojiao.zjtrain.home.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * An empty audioUrl hides the play control on the home page.
 */
public class GuidanceBean extends BaseData {

    public String title;// title: 导学标题
    public String brief;// brief: 简介
    public String imgUrl;// imgUrl: 图片
    public String audioUrl;// audioUrl: 音频
}
