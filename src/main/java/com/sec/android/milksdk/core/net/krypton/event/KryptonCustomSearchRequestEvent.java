/*
 * Modifier request for a custom search that adds nothing to the inherited flags.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonCustomSearchRequestEvent extends KryptonModifierRequestEvent {
}
