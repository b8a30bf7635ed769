/*
 * Event for applying an order discount. The reply is the EcomOrderWrapper, passed with requestId
 * and rc to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderDiscountApplyResponse extends EcbResponse<EcomOrderWrapper> {
    public EcbOrderDiscountApplyResponse(long requestId, RetroResponseCode rc, EcomOrderWrapper reply) {
        super(requestId, rc, reply);
    }
}
