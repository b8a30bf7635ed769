/*
 * Response event whose payload is a list of KryptonPricing, built from its request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonPricing;

import java.util.List;

public class KryptonPricingResponseEvent extends KryptonResponseEvent<List<KryptonPricing>> {
    public KryptonPricingResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
