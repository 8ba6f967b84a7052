/*
 * Carries the two identifiers from order creation, orderId and prepayId, as strings; both stay
 * null until their setters run.
 */
package com.dalvalia.onemsoffice.model.pay;

public class CreateOrderBean {

    private String orderId;
    private String prepayId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
