package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A coupon as it is offered: its type (1 cash, 2 money off, 3 rate off) with that type's detail,
 * and its validity, either a time after receiving it (validTimeType 2) or a date range.
 */
public class CouponTemplate extends BaseData {

    public int validTimeType;
    private int type;
    private long validTimeMils;
    private long startValidTime;
    private long endValidTime;
    private CouponTemplateDetails details;

    public int getType() {
        return type;
    }

    public long getValidTimeMils() {
        return validTimeMils;
    }

    public long getStartValidTime() {
        return startValidTime;
    }

    public long getEndValidTime() {
        return endValidTime;
    }

    public CouponTemplateDetails getDetails() {
        return details;
    }

    /** The detail of the coupon's type; the others are null. */
    public static class CouponTemplateDetails extends BaseData {
        public AmountDetail cashCouponDetail;
        public AmountDetail moneyOffCouponDetail;
        public DiscountDetail rateOffCouponDetail;
    }

    /** The amount taken off, in yuan. */
    public static class AmountDetail extends BaseData {
        public float amount;
    }

    /** The discount, such as 8.5 for 85% of the price. */
    public static class DiscountDetail extends BaseData {
        public float discount;
    }
}
