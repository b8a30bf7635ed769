/*
 * Product details response keyed to its request's transaction id. The response field starts null
 * until assigned.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.event.KryptonResponse;
import com.samsung.ecomm.api.krypton.model.KryptonProductDetails;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

public class KryptonProductDetailsResponseEvent extends BaseResponseEvent {

    public KryptonResponse<KryptonProductDetails> response;

    public KryptonProductDetailsResponseEvent(KryptonProductDetailsRequestEvent request) {
        // Only the transaction id is taken from the request, and a null request throws
        // NullPointerException.
        super(request.getTransactionId());
    }
}
