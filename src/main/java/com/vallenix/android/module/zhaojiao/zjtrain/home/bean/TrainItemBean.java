/*
 * Holds one training entry from the list response, including its chapters, purchase and video
 * flags and sales count; it carries data only.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TrainItemBean extends BaseData {

    public String brief;
    public List<ChapterItemBean> chapters;
    public long contentType;
    public boolean hasBought;
    public boolean hasVideo;
    public long id;
    public long productId;
    public int sellNumber;
    public String tags;
    public String title;
    public long tradeTime;
    public String userIcons;

}
