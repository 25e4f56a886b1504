package com.vallenix.android.module.zhaojiao.zjke.ui.detail.bean;

/** The promotion shown on a lecture SPU: its picture and the page it opens. */
public class PromotionBean {
    public String icon;
    public String url;
}
