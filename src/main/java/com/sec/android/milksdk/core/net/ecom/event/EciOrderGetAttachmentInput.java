/*
 * Names one attachment of one order by order id and attachment id, together with guest search data
 * and an API version. All four are returned as given. Because toString and getParamMap are not
 * overridden, whatever the base class provides applies.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;

import sc.EcomApiVersion;

public class EciOrderGetAttachmentInput extends EcbInput {

    private final String mOrderId;
    private final String mAttachmentId;
    private final EcomGuestSearchPayload mGuestInput;
    /**
     * The one field that is not final. The constructor assigns it through this because the
     * parameter has the same name.
     */
    private EcomApiVersion ecomAPIVersion;

    public EciOrderGetAttachmentInput(String orderId, String attachmentId, EcomGuestSearchPayload guestInput, EcomApiVersion ecomAPIVersion) {
        mOrderId = orderId;
        mAttachmentId = attachmentId;
        mGuestInput = guestInput;
        this.ecomAPIVersion = ecomAPIVersion;
    }

    public String getAttachmentId() {
        return mAttachmentId;
    }

    public EcomApiVersion getEcomApiVersion() {
        return ecomAPIVersion;
    }

    public EcomGuestSearchPayload getGuestInput() {
        return mGuestInput;
    }

    public String getOrderId() {
        return mOrderId;
    }
}
