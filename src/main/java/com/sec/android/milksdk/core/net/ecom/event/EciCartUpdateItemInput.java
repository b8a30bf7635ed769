/*
 * Immutable input for updating items in a cart. It carries the cart id, a target line item id, a
 * parent line item id, a list of line item payloads and a cart type. getParamMap flattens the cart
 * id and the SKU ids found in the payload list into string keys.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartSubLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartType;

import java.util.HashMap;
import java.util.List;

public class EciCartUpdateItemInput extends EcbInput {

    private final String mCartId;
    private final String mLineItemId;
    private final List<EcomCartLineItemPayload> mBody;
    private final EcomCartType mType;
    private final String mParentLineItemId;

    /**
     * The list is kept as the same reference the caller passed, so later changes to that list show
     * up in getBody and getParamMap.
     */
    public EciCartUpdateItemInput( String cartId, String lineItemId, String parentLineItemId, List<EcomCartLineItemPayload> body, EcomCartType type) {
        mCartId = cartId;
        mLineItemId = lineItemId;
        mParentLineItemId = parentLineItemId;
        mBody = body;
        mType = type;
    }

    public List<EcomCartLineItemPayload> getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    @Override
    public HashMap<String,String> getParamMap() {
        HashMap<String,String> paramMap = new HashMap<String, String>();

        paramMap.put("cartId", mCartId );

        // A null or empty list leaves the map with only cartId.
        if( mBody != null && !mBody.isEmpty() ) {
            int i = 0;
            for( EcomCartLineItemPayload lineItems : mBody ) {
                // Line items are keyed by their position in the list: a list of two items gives
                // lineItem0 and lineItem1, each holding that item's skuId.
                paramMap.put("lineItem" + i, lineItems.skuId );

                if( lineItems.lineItems != null && !lineItems.lineItems.isEmpty() ) {
                    int j = 0;
                    for( EcomCartSubLineItemPayload subLineItem : lineItems.lineItems ) {
                        paramMap.put("subLineItem" + j, subLineItem.skuId );
                        j++;
                    }
                }

                i++;
            }
        }

        return paramMap;
    }

    public String getParentLineItemId() {
        return mParentLineItemId;
    }

    public EcomCartType getType() {
        return mType;
    }

    @Override
    public String toString()
    {
        // mType is not included in this text.
        final StringBuilder sb = new StringBuilder("EciCartUpdateItemInput{");
        sb.append("mCartId='").append(mCartId).append('\'');
        sb.append(", mLineItemId='").append(mLineItemId).append('\'');
        sb.append(", mParentLineItemId='").append(mParentLineItemId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
