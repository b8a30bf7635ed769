/*
 * Response event typed to carry a KryptonGetProductsByCreditLineResponsePayload, built from its
 * request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonGetProductsByCreditLineResponsePayload;

public class KryptonGetProductsByCreditLineResponseEvent extends
        KryptonResponseEvent<KryptonGetProductsByCreditLineResponsePayload> {
    public KryptonGetProductsByCreditLineResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
