package com.vallenix.android.zhaojiao.common.promotion;

/** A promotion recommended for an exam direction: its title, picture and the link it opens. */
public class ZJRecommendBean {
    public long id;
    public String title;
    public String img;
    public String url;
}
