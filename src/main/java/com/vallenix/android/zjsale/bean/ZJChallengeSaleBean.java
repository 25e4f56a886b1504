/*
 * Holds one sale item as the service returns it. ZJChallengeSaleActivity copies its fields into
 * guide and sale center objects and also turns it into a Product by a Gson round trip, so its
 * field names decide what reaches Product.
 */
package com.vallenix.android.zjsale.bean;

import com.vallenix.android.business.salecenter.data.ContentDescription;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.salecenter.data.SaleInfo;
import com.vallenix.android.common.data.BaseData;

public class ZJChallengeSaleBean extends BaseData {

    public int id;
    public int courseId;
    public String title;
    public float price;
    public float payPrice;
    public float topPrice;
    public float floorPrice;
    public String promotionSlogan;
    public long startSaleTime;
    public long stopSaleTime;
    public int salesLimit;
    public int status;
    public int sales;
    /**
     * Starts as true, so buying stays open unless the data sets it to false; it is passed with
     * canBuyHint to the content fragment.
     */
    public boolean canBuy = true;
    public boolean hasAddress;
    public boolean hasUserFormBeforeOrder;
    public boolean needAgreement;
    public String saleFAQUrl;
    public String agreementUrl;
    public boolean hasUserFormAfterOrder;
    public SaleInfo.KeFuConfig keFuConfig;
    public int saleMode;
    public String canBuyHint;
    public int priceDisplayType;
    public ContentDescription contentDescription;
    public ProductDescription productDescription;
    public int type;
    public boolean canChooseTeacher;
    public int dealPlanId;
    public int itemQuantity;
    public String bizContext;
}
