/*
 * A response event for posting a return on one order line item. Besides the EcomOrderWrapper
 * result passed to EcbResponse, it copies the request's identifying values (order, line item,
 * email, phone, zip codes and external reference) into public, non-final fields that any holder of
 * the event can read or overwrite.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderReturnLineItemPostResponse extends EcbResponse<EcomOrderWrapper> {
    public String orderId;
    public String lineItemId;
    public String emailId;
    public String phoneNumber;
    public String billinzZip;
    public String shippingZip;
    public String orderExtRef;

    public EcbOrderReturnLineItemPostResponse(long reqId, RetroResponseCode responseCode,
                                              EcomOrderWrapper orderWrapper,
                                              String orderId,String lineItemId, String emailId,
                                              String phoneNumber, String billinzZip,
                                              String shippingZip, String orderExtRef) {

        // Java requires the super call to come first. The seven strings are then stored as given,
        // nulls included, with no validation.
        super(reqId, responseCode, orderWrapper);
        this.orderId = orderId;
        this.lineItemId = lineItemId;
        this.emailId = emailId;
        this.phoneNumber = phoneNumber;
        this.billinzZip = billinzZip;
        this.shippingZip = shippingZip;
        this.orderExtRef = orderExtRef;
    }
}
