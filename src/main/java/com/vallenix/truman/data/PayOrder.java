package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * An order for a lecture: its id, the amount to pay, and the pay page (paySign) of the card
 * channel.
 */
public class PayOrder extends BaseData {
    private int orderId;
    private int lectureId;
    private float amount;
    private String paySign;

    public int getOrderId() {
        return orderId;
    }

    public int getLectureId() {
        return lectureId;
    }

    public float getAmount() {
        return amount;
    }

    public String getPaySign() {
        return paySign;
    }
}
