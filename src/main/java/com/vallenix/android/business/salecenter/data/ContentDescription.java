package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What a sale guide says about its content.
 */
public class ContentDescription extends BaseData {
    public String content;
}
