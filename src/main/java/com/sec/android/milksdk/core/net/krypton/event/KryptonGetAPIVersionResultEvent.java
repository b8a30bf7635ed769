/*
 * Result event typed to carry a KryptonGetAPIVersionResponsePayload, built from its request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonGetAPIVersionResponsePayload;

public class KryptonGetAPIVersionResultEvent extends KryptonResponseEvent<KryptonGetAPIVersionResponsePayload> {
    public KryptonGetAPIVersionResultEvent(KryptonRequestEvent request) {
        super(request);
    }
}
