package com.vallenix.android.zjpk.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A PK that has begun: its sheet and exercise, the questions (ids, in order), the players, and where it came from (sourceType 101 online, 102 a friend's room, whose id is bizId).
 */
public class PKQuestionBean extends BaseData {
    public long pkInfoId;
    public long exerciseId;
    public List<Integer> questionIds;
    public int sourceType;
    public String bizId;
    public int roomCreaterId;
    public String coursePrefix;
    public List<UserSimpleBean> simpleBeans;
}
