/*
 * Krypton request event for the For You cards, carrying a public forceRefresh flag.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonForYouCardsRequestEvent extends KryptonRequestEvent {
    public boolean forceRefresh;
}
