/*
 * Input naming one order by its id. The id is exposed both by getOrderId and as the only "orderId"
 * entry of getParamMap.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import java.util.HashMap;

public class EciUpgradeGetInput extends EcbInput {
    private final String mOrderId;

    public EciUpgradeGetInput(String orderId) {
        mOrderId = orderId;
    }


    public String getOrderId() {
        return mOrderId;
    }


    /**
     * A fresh map is built on every call, so callers may modify it without affecting this object.
     */
    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        return map;
    }

    @Override
    public String toString() {
        return "EciUpgradeGetInput{" +
                "mOrderId='" + mOrderId + '}';
    }
}
