/*
 * Data holder for combo settings: a time limit, plus rule, picture and promotion URL strings.
 */
package com.vallenix.android.zjcombo.ui.exercise.bean;

import com.vallenix.android.common.data.BaseData;

public class ComboConfigBean extends BaseData {
    public int timeLimit;
    public String rule;
    public String pic;
    public String newUserPromoActUrl;
}
