/*
 * Response event whose payload is a list of KryptonStoreInfo, built from its request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonStoreInfo;

import java.util.List;

public class KryptonFulfillmentStoreInfoResponseEvent extends KryptonResponseEvent<List<KryptonStoreInfo>> {
    public KryptonFulfillmentStoreInfoResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
