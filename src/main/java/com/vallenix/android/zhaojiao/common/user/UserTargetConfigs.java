package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The subjects and banners for one study target.
 */
public class UserTargetConfigs extends BaseData {
    public List<TargetSubject> subjectExts;
    public List<BannerConfig> bannerTikuInfo;
}
