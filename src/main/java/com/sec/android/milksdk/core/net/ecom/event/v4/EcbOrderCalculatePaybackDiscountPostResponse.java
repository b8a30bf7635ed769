/*
 * Response type carrying an EcomOrderWrapper payload. The constructor hands the id, response code
 * and wrapper to EcbResponse and declares no state of its own.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbOrderCalculatePaybackDiscountPostResponse extends EcbResponse<EcomOrderWrapper> {
    public EcbOrderCalculatePaybackDiscountPostResponse(long id, RetroResponseCode responseCode, EcomOrderWrapper payload) {
        super(id, responseCode, payload);
    }
}
