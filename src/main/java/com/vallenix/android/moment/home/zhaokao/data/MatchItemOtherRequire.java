/*
 * Holds a single text content value on top of BaseData.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class MatchItemOtherRequire extends BaseData {

    public String content;
}
