/*
 * Carries one deeplink Uri to DeeplinkComponent, which skips null; the no-argument constructor
 * leaves it null.
 */
package com.samsung.ecomm.commons.ui.deeplink;

import android.net.Uri;

import com.sec.android.milksdk.core.platform.BaseEvent;

public class DeeplinkEvent extends BaseEvent {
    public Uri deeplink;

    public DeeplinkEvent() {}

    public DeeplinkEvent(Uri deeplink) {
        super();
        this.deeplink = deeplink;
    }
}
