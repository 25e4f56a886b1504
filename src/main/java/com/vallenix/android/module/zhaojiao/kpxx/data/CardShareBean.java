package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the book share picture shows: the book, its pages, its readers, the QR code and the kind of
 * achievement (1 the day's goal, 2 more than it, 3 the whole book).
 */
public class CardShareBean extends BaseData {
    public String title;
    public int courseNums;
    public int persons;
    public String coverUrl;
    public String qrCodeUrl;
    public int type;
}
