/*
 * Input for an exchange-offer request on a cart line item. It keeps a cart id, a line item id and
 * a request payload, and exposes the line item and the payload's exchangeId through getParamMap.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomAddExchangeOfferForLineItemRequestPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

import java.util.HashMap;

public class EciCartAddExchangeInput extends EcbInput {
    private String mCartId;
    private String mLineItem;
    private EcomAddExchangeOfferForLineItemRequestPayload payload;

    /**
     * The payload comes first here, ahead of the cart id and line item id.
     */
    public EciCartAddExchangeInput(EcomAddExchangeOfferForLineItemRequestPayload payload, String cartId, String lineItemId) {
        mCartId = cartId;
        mLineItem = lineItemId;
        this.payload = payload;
    }

    public String getCartId() {
        return mCartId;
    }

    public String getLineItem() {
        return mLineItem;
    }

    /**
     * The cart id is left out of the map. "exchangeId" is added only when a payload exists, so a
     * null payload gives a one-entry map holding just "lineItem".
     */
    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lineItem", mLineItem);
        if (payload != null) {
            map.put("exchangeId", payload.exchangeId);
        }
        return map;
    }

    public EcomAddExchangeOfferForLineItemRequestPayload getPayload() {
        return payload;
    }
}
