/*
 * Krypton request event whose only added state is a public forceUpdate flag.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonHttpModifierRequestEvent extends KryptonRequestEvent {
    public boolean forceUpdate;
}
