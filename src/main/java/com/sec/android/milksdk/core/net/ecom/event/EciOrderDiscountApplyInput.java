/*
 * Carries a discount-apply payload, a guest search payload, an order id and an API version, each
 * returned by a getter as passed in. getParamMap overrides the base method and exposes only the
 * order id. The payload, the guest data and the version never go into that map.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderDiscountApplyPayload;

import java.util.HashMap;

import sc.EcomApiVersion;

public class EciOrderDiscountApplyInput extends EcbInput {

    private final EcomOrderDiscountApplyPayload input;
    private final String orderId;
    private final EcomGuestSearchPayload mGuestInput;
    /**
     * Not final, but nothing in the class assigns it after the constructor.
     */
    private EcomApiVersion mEcomAPIVersion;


    public EciOrderDiscountApplyInput(EcomOrderDiscountApplyPayload input, EcomGuestSearchPayload guestInput,
                                      String orderId, EcomApiVersion ecomAPIVersion) {
        this.input = input;
        this.orderId = orderId;
        mGuestInput = guestInput;
        mEcomAPIVersion = ecomAPIVersion;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;
    }

    public EcomGuestSearchPayload getGuestInput() {
        return mGuestInput;
    }

    public EcomOrderDiscountApplyPayload getInput() {
        return input;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        // A new map is built on every call, so a caller can change it without affecting this
        // input. For example, order id "A1" gives {orderId=A1}. A null order id still gives one
        // entry, with a null value, since HashMap accepts null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        return map;
    }

    @Override
    public String toString() {
        // Only the discount payload is printed; the order id, guest data and version are left out.
        return "EciGuestOrderDiscountInput{" +
                "input=" + input +
                '}';
    }
}
