/*
 * Maps notification kinds to integer codes; FCMMessagingService compares a message's parsed "type"
 * with these.
 */
package com.brilanex.merchant.enums;

public enum ENotificationType {
    Order_History(2), PAYOUT(8), REVIEW_RATING(7), UPDATE_GCM(11);
    private final int type;

    ENotificationType(int type) {
        this.type = type;
    }

    public int getNotificationType() {
        return type;
    }
}
