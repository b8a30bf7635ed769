/*
 * EcbResponse carrying an EcomShoppingCart plus two extra strings, a line item id and a serial
 * number. The strings are fixed at construction and exposed only through getters, so the event
 * cannot change after it is built.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartChildAssurantWarrantyInfoResponse extends EcbResponse<EcomShoppingCart> {
    private String lineItemId;
    private String serialNumber;

    /**
     * Cart, sequence number and response code go to the EcbResponse constructor; the id and serial
     * are stored unchecked.
     */
    public EcbCartChildAssurantWarrantyInfoResponse(long sequenceNumber,
                                                    RetroResponseCode success,
                                                    EcomShoppingCart ecomShoppingCart,
                                                    String lineItemId, String serialNumber) {
        super(sequenceNumber, success, ecomShoppingCart);
        this.lineItemId = lineItemId;
        this.serialNumber = serialNumber;
    }

    /**
     * Returns the stored line item id, which may be null.
     */
    public String getLineItemId() {
        return lineItemId;
    }

    /**
     * Returns the stored serial number, which may be null.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
