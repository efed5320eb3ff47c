package com.brilanex.merchant.models.request;

/**
 * Body of confirmorder: accepts or rejects a new order.
 */
public class ConfirmOrderRequest {

    private ConfirmOrder confirmOrder;

    public void setConfirmOrder(ConfirmOrder confirmOrder) {
        this.confirmOrder = confirmOrder;
    }

    public class ConfirmOrder {

        private int orderId;
        /**
         * 1 accept, 2 reject.
         */
        private int type;
        /**
         * Preparation minutes when accepting, the reason when rejecting.
         */
        private String status;

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
