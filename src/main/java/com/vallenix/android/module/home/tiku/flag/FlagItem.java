package com.vallenix.android.module.home.tiku.flag;

import com.vallenix.android.common.data.BaseData;

/**
 * A flag that marks a menu entry of a question-bank card (such as "new").
 */
public class FlagItem extends BaseData {
    public String type;
    public String text;
}
