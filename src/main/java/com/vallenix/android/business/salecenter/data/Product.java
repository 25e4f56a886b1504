package com.vallenix.android.business.salecenter.data;

import com.google.gson.annotations.SerializedName;
import com.vallenix.android.common.data.BaseData;

/**
 * The product a pay page is opened for. Made from a product's sale detail, whose id and type are
 * the product's id and content type.
 */
public class Product extends BaseData {
    @SerializedName(value = "contentType", alternate = "type")
    private int contentType;
    @SerializedName(value = "productId", alternate = "id")
    private long productId;
    private String title;
    private float price;
    private float payPrice;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public float getPayPrice() {
        return payPrice;
    }
}
