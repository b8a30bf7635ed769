/*
 * Modifier request for a catalog sync, with no fields beyond the inherited flags.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonCatalogSyncRequestEvent extends KryptonModifierRequestEvent {
}
