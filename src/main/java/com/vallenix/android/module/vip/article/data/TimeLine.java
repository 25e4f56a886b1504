package com.vallenix.android.module.vip.article.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A month that has member articles.
 */
public class TimeLine extends BaseData {
    public int year;
    public int month;
}
