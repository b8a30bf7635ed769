/*
 * Base request with a force-update flag and an injection flag, both false until set.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonModifierRequestEvent extends KryptonRequestEvent {
    public boolean forceUpdate = false;
    public boolean processInjection = false;
}
