/*
 * Response to an EPP validation request, carrying an SSOApiResult along with the request's
 * transaction id and tag.
 */
package com.sec.android.milksdk.core.net.sso.event;

import com.samsung.ecom.net.ssoapi.model.SSOApiResult;

public class SSOValidateEPPResponseEvent extends SSOResponseEvent<SSOApiResult> {

    public SSOValidateEPPResponseEvent(SSORequestEvent request) {
        super(request);
    }
}
