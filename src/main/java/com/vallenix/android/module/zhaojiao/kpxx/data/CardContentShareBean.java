package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the card share picture shows: the card's title, content and memory tips, and the QR code.
 */
public class CardContentShareBean extends BaseData {
    public String title;
    public String content;
    public String keyPoints;
    public String qrCodeUrl;
}
