package com.vallenix.android.zjpk.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The result of a PK: each player's, and the seconds left for a player still answering.
 */
public class PKResultBean extends BaseData {
    public List<PKUserResultBean> userResultList;
    public int surplusTime;
}
