package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's exam direction as the video home's pages get it: its id, name and banner.
 */
public class ZJVideoSubjectBean extends BaseData {
    public int id;
    public String name;
    public BannerConfig bannerConfig;
}
