package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What a product's sale page says about the product.
 */
public class ProductDescription extends BaseData {
}
