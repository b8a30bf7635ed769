/*
 * Request event for the promotions of a site. siteId is fixed at construction and has only a
 * getter.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonPromotionRequestEvent extends KryptonRequestEvent {
    private String siteId;

    public KryptonPromotionRequestEvent(String siteId) {
        super();
        this.siteId = siteId;
    }

    public String getSiteId() {
        return siteId;
    }

    @Override
    public String toString() {
        // Gives the fixed text KryptonPromotionRequestEvent{}, with no field values.
        return "KryptonPromotionRequestEvent{" +
                '}';
    }
}
