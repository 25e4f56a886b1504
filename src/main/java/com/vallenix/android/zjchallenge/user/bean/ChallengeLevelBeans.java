/*
 * Wraps a list of ChallengeLevelBean entries; the list stays null until assigned.
 */
package com.vallenix.android.zjchallenge.user.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ChallengeLevelBeans extends BaseData {
    public List<ChallengeLevelBean> list;
}
