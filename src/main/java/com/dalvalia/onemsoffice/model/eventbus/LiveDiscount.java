/*
 * Holds a price as text and a boxed discount flag, both taken from the constructor with no checks.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class LiveDiscount {
    private String price;
    private Boolean isDiscount;

    public LiveDiscount(String price,Boolean isDiscount) {
        this.price = price;
        this.isDiscount=isDiscount;
    }

    /**
     * Returns the boxed value, which may be null; unboxing a null into a boolean throws
     * NullPointerException.
     */
    public Boolean getDiscount() {
        return isDiscount;
    }

    public String getPrice() {
        return price;
    }

    public void setDiscount(Boolean discount) {
        isDiscount = discount;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
