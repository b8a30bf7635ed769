/*
 * Request event for the API version that carries only a site id.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonGetAPIVersionRequestEvent extends KryptonRequestEvent {
    public String siteId;
}
