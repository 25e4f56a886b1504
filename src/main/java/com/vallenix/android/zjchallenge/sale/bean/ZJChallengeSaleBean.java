package com.vallenix.android.zjchallenge.sale.bean;

/**
 * A product's sale detail, as the challenge sale page reads it (the same as zjsale's).
 */
public class ZJChallengeSaleBean extends com.vallenix.android.zjsale.bean.ZJChallengeSaleBean {
}
