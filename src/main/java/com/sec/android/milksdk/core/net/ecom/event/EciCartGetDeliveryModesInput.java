/*
 * Holds a cart id that is set through a setter after construction rather than passed to a
 * constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import java.util.HashMap;

public class EciCartGetDeliveryModesInput extends EcbInput {
    private String mShoppingCartId;

    public String getShoppingCartId() {
        return mShoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.mShoppingCartId = shoppingCartId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        // If the setter was never called, the new map holds cartId mapped to null.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("cartId", mShoppingCartId);
        return paramMap;
    }
}
