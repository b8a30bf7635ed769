/*
 * Holds a cart id and a store info request payload, and reduces them to a parameter map that
 * contains only the payload's postal code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.radon.api.model.RadonGetStoreInfoRequestPayload;

import java.util.HashMap;

public class EciGetStoreInfoInput extends EcbInput {
    String cartId;
    private RadonGetStoreInfoRequestPayload input;

    public EciGetStoreInfoInput(String cartId, RadonGetStoreInfoRequestPayload input) {
        this.cartId=cartId;
        this.input = input;
    }

    public String getCartId() {
        return cartId;
    }

    public RadonGetStoreInfoRequestPayload getInput() {
        return input;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        // The cart id is not put in this map. When the payload is null the map is empty, and a
        // null postal code is stored as a null value.
        HashMap<String,String> paramMap = new HashMap<String, String>();

        if( input != null ) {
            paramMap.put("postalCode", input.getPostalCode() );
        }

        return paramMap;
    }



    @Override
    public String toString() {
        return "EciGetStoreInfoInput{" +
                "cartId='" + cartId +
                "input='" + input +
                "}";
    }
}
