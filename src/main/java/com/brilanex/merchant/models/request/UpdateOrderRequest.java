package com.brilanex.merchant.models.request;

/**
 * Body of updateorderstatus: moves an order to another status.
 */
public class UpdateOrderRequest {

    private ConfirmOrder confirmOrder;

    public void setConfirmOrder(ConfirmOrder confirmOrder) {
        this.confirmOrder = confirmOrder;
    }

    public class ConfirmOrder {

        private int orderId;
        /**
         * Status id from the order status list.
         */
        private int status;
        private String rejectReason;

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }
    }
}
