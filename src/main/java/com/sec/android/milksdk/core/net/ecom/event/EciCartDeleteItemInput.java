/*
 * Describes a request to delete line items from a cart, with an optional parent line item and
 * deeplink source. At construction it snapshots the cart currently held by the DeeplinkHandler
 * singleton into a parameter map of SKU and line item ids. getParamMap then adds the cart id, the
 * parent, the source and the ids being deleted to that same map and returns it.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomDeleteCartItemRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCompositeCartLineItem;
import com.samsung.ecom.net.ecom.api.model.v4.EcomShoppingCart4;
import com.sec.android.milksdk.core.Mediators.DeeplinkHandler;

import java.util.HashMap;
import java.util.List;

public class EciCartDeleteItemInput extends EcbInput {
    private final String mCartId;
    private final String mParentLineItemId;
    private final List<EcomDeleteCartItemRequestPayload> payload;
    private final String mSource;
    /**
     * Shared by the constructor and getParamMap and returned directly, so entries accumulate in
     * one map and any change a caller makes to the returned map stays in it.
     */
    private HashMap<String, String> params = new HashMap<>();

    public EciCartDeleteItemInput(String cartId, String parentLineItemId, List<EcomDeleteCartItemRequestPayload> payload, String deeplinkSource) {
        mCartId = cartId;
        mParentLineItemId = parentLineItemId;
        this.payload = payload;
        this.mSource = deeplinkSource;
        // The cart is read when this object is built, not when parameters are requested; if no
        // cart is held, the map starts empty.
        EcomShoppingCart4 sc = DeeplinkHandler.getInstance().getCart();
        if (sc != null) {
            int itemIndex = 0;
            for (EcomCompositeCartLineItem item : sc.getLineItems()) {

                // For a cart holding items with SKUs A and B, this gives cartLineItem0=A and
                // cartLineItem1=B, with their line item ids under cartLineItemId0 and
                // cartLineItemId1.
                params.put("cartLineItem" + itemIndex, item.skuId);
                params.put("cartLineItemId" + itemIndex, item.lineItemId);

                List<EcomCartLineItem> clist = item.getChildItems();
                if (clist != null && !clist.isEmpty()) {
                    // Child numbering restarts at 0 for each line item, so same-numbered child
                    // keys from a later item replace those written for an earlier one.
                    int subItemIndex = 0;
                    for (EcomCartLineItem subItem : clist) {

                        params.put("cartSubLineItem" + subItemIndex, subItem.skuId);
                        params.put("cartSubLineItemId" + subItemIndex, subItem.lineItemId);

                        subItemIndex ++;
                    }
                }

                itemIndex ++;
            }
        }
    }

    public String getCartId() {
        return mCartId;
    }

    public String getParentLineItemId() {
        return mParentLineItemId;
    }

    public List<EcomDeleteCartItemRequestPayload> getPayload() {
        return payload;
    }

    public String getSource() {
        return mSource;
    }

    @Override
    public String toString() {
        return "EciCartDeleteItemInput{" +
                "mCartId='" + mCartId + '\'' +
                ", mLineItemId='" + mParentLineItemId + '\'' +
                '}';
    }

    @Override
    public HashMap<String, String> getParamMap() {
        // The puts run again on every call, so a second call rewrites the same keys with the same
        // values instead of adding new ones.
        params.put("cartId", mCartId);
        if (mParentLineItemId != null) {
            params.put("parentLineItem", mParentLineItemId);
        }
        if (mSource != null)
            params.put("source", mSource);
        // Deleted ids are keyed lineItemId0, lineItemId1 and so on in list order; a null or empty
        // list adds none.
        if (payload != null && !payload.isEmpty()) {
            int itemIndex = 0;
            for (EcomDeleteCartItemRequestPayload item : payload) {
                params.put("lineItemId" + itemIndex, item.lineItemId);
                itemIndex++;
            }
        }
        return params;
    }
}
