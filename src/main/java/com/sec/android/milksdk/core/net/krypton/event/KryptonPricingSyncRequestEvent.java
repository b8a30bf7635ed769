/*
 * Modifier request for a pricing sync that carries only a segment id.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonPricingSyncRequestEvent extends KryptonModifierRequestEvent {
    public String segmentId;
}
