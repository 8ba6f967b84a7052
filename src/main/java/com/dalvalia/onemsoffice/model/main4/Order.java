package com.dalvalia.onemsoffice.model.main4;

import java.util.List;

/**
 * Order list answer: one page of the user's orders, newest first.
 */
public class Order {
    private int items;
    private List<DataBean> data;

    public int getItems() {
        return items;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String productName;
        private String amount;
        private String payStatus;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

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
