/*
 * Carries a shopping cart service payload and an optional start time for creating a cart.
 * getParamMap flattens the payload's line items and their sub items into a map of SKU ids keyed by
 * position.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartSubLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartServicePayload;

import java.util.HashMap;

public class EciCartCreateInput extends EcbInput {
    private final EcomShoppingCartServicePayload mBody;
    /**
     * Stays 0 unless the two-argument constructor supplies a time.
     */
    private long mStartTimeMs = 0;

    public EciCartCreateInput(EcomShoppingCartServicePayload body) {
        mBody = body;
        mStartTimeMs = 0;
    }

    public EciCartCreateInput(EcomShoppingCartServicePayload body, long startTime) {
        mBody = body;
        mStartTimeMs = startTime;
    }

    public EcomShoppingCartServicePayload getBody() {
        return mBody;
    }

    public long getmStartTimeMs() {
        return mStartTimeMs;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        // A null body, a null item list or an empty item list all yield an empty map.
        if (mBody != null && mBody.lineItems != null && !mBody.lineItems.isEmpty()) {
            //put line items into paramMap
            int itemIndex = 0;
            for (EcomCartLineItemPayload item : mBody.lineItems) {

                // Keys follow list position: two line items with SKUs A and B give lineItem0=A and
                // lineItem1=B.
                paramMap.put("lineItem" + itemIndex, item.skuId);

                if (item.lineItems != null && !item.lineItems.isEmpty()) {
                    // The sub item counter restarts at 0 for each line item, so if items 0 and 1
                    // each have one sub item, both write subLineItem0 and the later SKU replaces
                    // the earlier one.
                    int subItemIndex = 0;
                    for (EcomCartSubLineItemPayload subItem : item.lineItems) {

                        paramMap.put("subLineItem" + subItemIndex, subItem.skuId);

                        subItemIndex ++;
                    }
                }

                itemIndex ++;
            }
        }

        return paramMap;
    }

    @Override
    public String toString() {
        return "EciCartCreateInput{" +
                "mBody=" + mBody +
                '}';
    }
}
