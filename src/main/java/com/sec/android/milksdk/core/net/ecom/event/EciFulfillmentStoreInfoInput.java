/*
 * Wraps a store info request payload so it can travel as an EcbInput; the payload is stored as
 * passed and returned by getInput unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.radon.api.model.RadonFulfillmentStoreInfoRequestPayload;

public class EciFulfillmentStoreInfoInput extends EcbInput {

    private RadonFulfillmentStoreInfoRequestPayload input;

    public EciFulfillmentStoreInfoInput(  RadonFulfillmentStoreInfoRequestPayload input ){
        this.input=input;
    }

    public RadonFulfillmentStoreInfoRequestPayload getInput() {
        return input;
    }
}
