package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Everything the user config endpoint returns: the chosen target and the lists to choose from.
 */
public class UserConfigAll extends BaseData {
    public UserTargetConfig userInfoPro;
    public List<TargetSubject> subjectExts;
    public List<TargetSchool> schoolSections;
    public List<TargetType> examDirections;
    public List<BannerConfig> bannerTikuInfos;
}
