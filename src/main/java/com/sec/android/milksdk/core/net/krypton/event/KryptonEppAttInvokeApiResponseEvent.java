/*
 * Response event typed to carry a KryptonEppAttInvokeResult, built from its request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonEppAttInvokeResult;

public class KryptonEppAttInvokeApiResponseEvent extends KryptonResponseEvent<KryptonEppAttInvokeResult> {
    public KryptonEppAttInvokeApiResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
