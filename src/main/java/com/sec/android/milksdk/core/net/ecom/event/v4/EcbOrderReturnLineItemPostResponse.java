/*
 * Response carrying a return-line-item payload plus seven public string fields copied from the
 * constructor. Handlers can read the order and line identifiers and the lookup values alongside
 * the payload.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomReturnLineItemResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbOrderReturnLineItemPostResponse extends EcbResponse<EcomReturnLineItemResponsePayload> {

    public String orderId;
    public String lineItemId;
    public String emailId;
    public String phoneNumber;
    /**
     * This field is filled from the constructor's billingZip argument, but the field itself is
     * named billinzZip. Readers must use that name.
     */
    public String billinzZip;
    public String shippingZip;
    public String orderExtRef;

    /**
     * Forwards the first three arguments to EcbResponse and stores the remaining seven in the
     * public fields. The fields are not final, so code holding the response can reassign them
     * later.
     */
    public EcbOrderReturnLineItemPostResponse(long id, RetroResponseCode responseCode, EcomReturnLineItemResponsePayload payload,
                                              String orderId, String lineItemId,
                                              String emailId, String phoneNumber, String billingZip,
                                              String shippingZip, String orderExtRef) {
        super(id, responseCode, payload);
        this.orderId = orderId;
        this.lineItemId = lineItemId;
        this.emailId = emailId;
        this.phoneNumber = phoneNumber;
        this.billinzZip = billingZip;
        this.shippingZip = shippingZip;
        this.orderExtRef = orderExtRef;
    }
}
