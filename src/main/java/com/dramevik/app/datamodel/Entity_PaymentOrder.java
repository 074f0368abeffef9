/*
 * 临时支付订单。
 */
package com.dramevik.app.datamodel;

/**
 * Carries only the numeric id of a payment order, which reads as 0 until set.
 */
public class Entity_PaymentOrder {
    private long payOrderId;

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }
}
