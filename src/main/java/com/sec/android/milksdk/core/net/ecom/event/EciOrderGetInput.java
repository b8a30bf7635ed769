/*
 * Holds an order id, an optional API version and a source string for fetching one order.
 * getParamMap builds a new map from these values. orderId and source are always put, even when
 * null. apiVersion is added only when a version is present, as the version's toString text.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import java.util.HashMap;

import sc.EcomApiVersion;

public class EciOrderGetInput extends EcbInput {

    private final String mOrderId;
    private EcomApiVersion mEcomAPIVersion;
    private String mSource;

    public EciOrderGetInput(String orderId, EcomApiVersion ecomAPIVersion, String source) {
        mOrderId = orderId;
        mEcomAPIVersion = ecomAPIVersion;
        mSource = source;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        map.put("source", mSource);
        // Example: order id "42", source "list" and a null version give {orderId=42, source=list}.
        // A non-null version adds a third entry.
        if (mEcomAPIVersion != null) {
            map.put("apiVersion", mEcomAPIVersion.toString());
        }
        return map;
    }

    public String getSource() {
        return mSource;
    }

    @Override
    public String toString() {
        // Only the order id is printed; the source and the version are left out.
        return "EciOrderGetInput{" + "mOrderId='" + mOrderId + '}';
    }
}
