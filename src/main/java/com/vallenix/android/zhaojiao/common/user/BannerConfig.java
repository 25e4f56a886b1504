package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

/**
 * One home banner entry of the user config; stored as JSON and read back by the home screens.
 */
public class BannerConfig extends BaseData {
}
