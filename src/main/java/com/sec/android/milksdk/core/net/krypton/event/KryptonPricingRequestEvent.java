/*
 * Modifier request for pricing, carrying a segment id and a site id.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonPricingRequestEvent extends KryptonModifierRequestEvent {
    public String segmentId;
    public String siteId;
}
