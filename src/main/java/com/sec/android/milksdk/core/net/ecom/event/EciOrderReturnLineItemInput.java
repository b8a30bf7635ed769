/*
 * Carries a line-item return: an order id, a list of per-item return payloads, a guest payload and
 * a search token. The list is stored as the very reference the caller passed, so any later change
 * the caller makes to that list shows through getPayload. toString prints the order id and the
 * list through the list's own toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnLineItemPayload;

import java.util.List;

public class EciOrderReturnLineItemInput extends EcbInput {

    private final String mOrderId;
    private final List<EcomOrderReturnLineItemPayload> mPayload;
    private final EcomGuestSearchPayload mGuestPayload;
    private final String mSearchToken;

    public EciOrderReturnLineItemInput(String cartId, List<EcomOrderReturnLineItemPayload> payload, EcomGuestSearchPayload guestPayload, String searchToken) {
        // The constructor's cartId parameter is the value that getOrderId returns.
        mOrderId = cartId;
        mPayload = payload;
        mGuestPayload = guestPayload;
        mSearchToken = searchToken;
    }

    public EcomGuestSearchPayload getGuestPayload() {
        return mGuestPayload;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public List<EcomOrderReturnLineItemPayload> getPayload() {
        return mPayload;
    }

    public String getSearchToken() {
        return mSearchToken;
    }

    @Override
    public String toString() {
        return "EciOrderCancelInput{" + "mOrderId='" + mOrderId + ", mPayload='" + mPayload + "'}";
    }
}
