package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Takes positions off the user's not-interested list.
 */
public class DeleteUnInterestPositionRequest extends BaseData {
    public List<Long> positionId;
}
