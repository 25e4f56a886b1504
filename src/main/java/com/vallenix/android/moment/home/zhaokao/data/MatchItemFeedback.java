/*
 * Holds whether the user has marked a matched position as not of interest.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class MatchItemFeedback extends BaseData {

    public boolean unInterest;
}
