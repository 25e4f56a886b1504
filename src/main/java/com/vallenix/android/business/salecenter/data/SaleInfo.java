package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Sale details shared by the sale pages.
 */
public class SaleInfo extends BaseData {

    /** Where buyers reach customer service. */
    public static class KeFuConfig extends BaseData {
        public String url;
    }
}
