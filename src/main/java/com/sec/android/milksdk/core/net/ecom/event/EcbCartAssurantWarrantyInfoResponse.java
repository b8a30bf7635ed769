/*
 * EcbResponse with an EcomShoppingCart payload that also keeps the line item id and serial number
 * given at construction. A receiver can read both back through the two getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartAssurantWarrantyInfoResponse extends EcbResponse<EcomShoppingCart>
{
    private String lineItemId;
    private String serialNumber;

    /**
     * The cart goes to the EcbResponse constructor; the two strings are stored as given, null
     * included.
     */
    public EcbCartAssurantWarrantyInfoResponse(long sequenceNumber,
                                               RetroResponseCode success,
                                               EcomShoppingCart ecomShoppingCart, String lineItemId, String serialNumber) {
        super(sequenceNumber, success, ecomShoppingCart);
        this.lineItemId = lineItemId;
        this.serialNumber = serialNumber;
    }

    /**
     * Returns the line item id passed to the constructor.
     */
    public String getLineItemId() {
        return lineItemId;
    }

    /**
     * Returns the serial number passed to the constructor.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
