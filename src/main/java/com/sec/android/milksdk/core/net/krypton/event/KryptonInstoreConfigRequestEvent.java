/*
 * Request event for in-store config, with no fields of its own.
 */
package com.sec.android.milksdk.core.net.krypton.event;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonInstoreConfigRequestEvent extends KryptonRequestEvent {
}
