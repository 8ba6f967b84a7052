/*
 * Holds one page of orders with getters only.
 */
package com.dalvalia.onemsoffice.model.main4;

import java.util.List;

/**
 * Order list answer: one page of the user's orders, newest first.
 */
public class Order {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order row; all four values are strings, so amount is shown as given and createTime is
     * not parsed here.
     */
    public static class DataBean {
        private String productName;
        private String amount;
        private String payStatus;
        private String createTime;

        public String getProductName() {
            return productName;
        }

        public String getAmount() {
            return amount;
        }

        /** "unpaid" or "paid". */
        public String getPayStatus() {
            return payStatus;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
