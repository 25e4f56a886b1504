/*
 * Carries one matched entry: its index, an index type where the constant 2 is named as the end,
 * and match details.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class MatchItem extends BaseData {

    public static final int INDEX_TYPE_END = 2;

    public int index;
    public int indexType;
    public PositionMatchRet.MatchedInfo matchedInfo;
}
