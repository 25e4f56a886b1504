/*
 * Wraps one page of challenge tasks and whether another page follows.
 */
package com.vallenix.android.zjchallenge.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ChallengeTaskListBean extends BaseData {
    public List<ChallengeTaskBean> list;
    public boolean hasNextPage;
}
