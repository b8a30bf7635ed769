/*
 * Wraps an inventory status request payload so it can travel as an EcbInput, and exposes it
 * through getInput.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStatusRequestPayload;

public class EciFulfillmentStoreInventoryStatusInput extends EcbInput {

    private RadonFulfillmentInventoryStatusRequestPayload input;

    public EciFulfillmentStoreInventoryStatusInput( RadonFulfillmentInventoryStatusRequestPayload input ){
        this.input=input;
    }

    public RadonFulfillmentInventoryStatusRequestPayload getInput() {
        return input;
    }

    @Override
    public String toString() {
        // The payload is concatenated through its own toString, so a null payload prints as null.
        return "EciFulfillmentStoreInventoryStatusInput{" +
                "input='" + input +
                "}";
    }
}
