/*
 * Follows the same shape as EciCartAddExchangeInput but uses a delete-exchange payload type. It
 * has the same three values, the same payload-first constructor order and the same getParamMap
 * keys.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

import java.util.HashMap;

public class EciCartExchangeDeleteInput extends EcbInput {
    private String mCartId;
    private String mLineItem;
    private EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload payload;

    public EciCartExchangeDeleteInput(EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload ecomDeleteExchangePayload, String cartId, String lineItem) {
        mCartId = cartId;
        mLineItem = lineItem;
        payload = ecomDeleteExchangePayload;
    }

    public String getCartId() {
        return mCartId;
    }

    public String getLineItem() {
        return mLineItem;
    }

    /**
     * Always writes "lineItem" and writes "exchangeId" only for a non-null payload. For example,
     * line item "L1" with exchangeId "X9" yields {lineItem=L1, exchangeId=X9}, and with no payload
     * just {lineItem=L1}.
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

    public EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload getPayload() {
        return payload;
    }
}
