/*
 * Carries the reply to a reset-code request. It can also recover the email address that request
 * sent, by casting the tag it inherits back to the request type.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonResetCodeResponseResult;

public class KryptonResetCodeResponseEvent extends KryptonResponseEvent<KryptonResetCodeResponseResult> {

    public KryptonResetCodeResponseEvent(KryptonRequestEvent request) {
        super(request);
    }

    public String getRequestEmail() {
        // Returns null when the tag is some other type or the request has no input.
        if (tag != null && tag instanceof KryptonResetCodeRequestEvent) {
            KryptonResetCodeRequestEvent requestEvent = (KryptonResetCodeRequestEvent) tag;
            if (requestEvent.input != null)
                return requestEvent.input.email_address;
        }
        return null;
    }
}
