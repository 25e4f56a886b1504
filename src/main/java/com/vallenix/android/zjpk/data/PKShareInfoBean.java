package com.vallenix.android.zjpk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the PK home's share picture says: the PKs the user played, the questions answered in them
 * and the rivals beaten.
 */
public class PKShareInfoBean extends BaseData {
    public int totalCount;
    public int questionCount;
    public int winCount;
}
