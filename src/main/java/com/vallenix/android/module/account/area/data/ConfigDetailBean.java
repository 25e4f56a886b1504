/*
 * Adds readable names to the settings inherited from UserTargetConfig, one for each level from
 * province down to exam direction.
 */
package com.vallenix.android.module.account.area.data;

import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

public class ConfigDetailBean extends UserTargetConfig {
    public String provinceName;   //省
    public String cityName;       //市
    public String schoolSectionName;//学段
    public String subjectName;
    public String examDirectionName;
}
