/*
 * Response type that fixes the EcbResponse payload to EcomOrderWrapper. The constructor only
 * delegates the id, response code and payload to the superclass.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbOrderReturnDiscountApplyResponse extends EcbResponse<EcomOrderWrapper> {
    public EcbOrderReturnDiscountApplyResponse(long id, RetroResponseCode responseCode, EcomOrderWrapper payload) {
        super(id, responseCode, payload);
    }
}
