/*
 * Catalog search response matched to its request by transaction id. The response field stays null
 * until something assigns it.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.event.KryptonCatalogSearchResponse;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

public class KryptonCatalogSearchResponseEvent extends BaseResponseEvent {

    public KryptonCatalogSearchResponse response;
    public KryptonCatalogSearchResponseEvent(KryptonCatalogSearchRequestEvent request) {
        // A null request throws NullPointerException here.
        super(request.getTransactionId());
    }
}
