/*
 * Groups a list of province entries with one separate country entry, all of them AreaBean.
 */
package com.vallenix.android.module.account.area.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class AreaBeans extends BaseData {

    public List<AreaBean> provinceList;
    public AreaBean country;
}
