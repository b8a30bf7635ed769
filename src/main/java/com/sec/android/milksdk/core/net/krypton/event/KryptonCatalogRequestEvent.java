/*
 * Modifier request for the catalog that adds only a site id.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonCatalogRequestEvent extends KryptonModifierRequestEvent {
    public String siteId;
}
