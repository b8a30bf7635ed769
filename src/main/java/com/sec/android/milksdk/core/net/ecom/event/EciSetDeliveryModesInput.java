/*
 * Carries a cart id and a list of delivery-mode requests. getParamMap flattens them into one map:
 * the cart id goes under "cartId". Each request then adds its delivery sku and its delivery group
 * id, under keys numbered by the request's position in the list.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryModesRequestPayload;

import java.util.HashMap;
import java.util.List;

public class EciSetDeliveryModesInput extends EcbInput {

    private List<EcomDeliveryModesRequestPayload> payload;
    private String mCartId;

    public EciSetDeliveryModesInput(String cartId, List<EcomDeliveryModesRequestPayload> payload) {
        this.payload = payload;
        this.mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cartId", mCartId);

        // The null check keeps the for-each loop from throwing when no list was given. A null or
        // empty list leaves cartId as the only entry.
        if (payload != null && !payload.isEmpty()) {
            // count gives each list entry its own key suffix, starting at 0. Two requests give
            // sku0, group0, sku1 and group1, which with cartId makes five entries.
            int count = 0;
            for (EcomDeliveryModesRequestPayload val : payload) {
                map.put("sku" + count, val.deliverySku);
                map.put("group" + count, val.deliveryGroupId);
                count = count + 1;
            }
        }
        return map;
    }

    public List<EcomDeliveryModesRequestPayload> getPayload() {
        return payload;
    }
}
