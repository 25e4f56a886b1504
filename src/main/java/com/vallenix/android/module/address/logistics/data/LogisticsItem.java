/*
 * Tracking data for one parcel: its logistics order number, carrier name and tracking page
 * address. It has three setters and no getters, and it is Serializable so the whole record can go
 * through Java serialization.
 */
package com.vallenix.android.module.address.logistics.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A parcel's tracking: its order number, carrier and tracking page.
 */
public class LogisticsItem extends BaseData implements Serializable {
    private String logisticsOrderId;
    private String logisticsCompany;
    private String logisticsUrl;

    public void setLogisticsOrderId(String logisticsOrderId) {
        this.logisticsOrderId = logisticsOrderId;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsUrl(String logisticsUrl) {
        this.logisticsUrl = logisticsUrl;
    }
}
