/*
 * Modifier request for holiday deals that adds nothing to the inherited force-update and injection
 * flags.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonCatalogHolidayDealsRequestEvent extends KryptonModifierRequestEvent {
}
