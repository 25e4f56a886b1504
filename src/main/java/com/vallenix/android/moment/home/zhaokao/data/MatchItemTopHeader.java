/*
 * Holds a match percentage as an integer, on top of BaseData.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class MatchItemTopHeader extends BaseData {

    public int matchPercent;
}
