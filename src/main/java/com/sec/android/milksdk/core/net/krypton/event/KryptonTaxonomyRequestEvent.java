/*
 * Taxonomy request that adds a site id to the fields of the modifier request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonTaxonomyRequestEvent extends KryptonModifierRequestEvent {
    public String siteId;
}
