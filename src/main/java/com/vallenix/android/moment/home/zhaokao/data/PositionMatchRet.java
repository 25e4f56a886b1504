package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The result of matching the user against a position.
 */
public class PositionMatchRet extends BaseData {

    /**
     * What of the user matched the position, as a match item carries it.
     */
    public static class MatchedInfo extends BaseData {
    }
}
