/*
 * Carries an int code fixed at construction; any other value is accepted and carried unchanged.
 */
package com.dalvalia.onemsoffice.model.pay;

/**
 * Posted with the result of a payment (1 paid, 404 signed out).
 */
public class PaySuccess {
    private int isSuccess;

    public PaySuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getIsSuccess() {
        return isSuccess;
    }
}
