package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartSubLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartType;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the same cart id, items and start time as EciCartAddCompositeLineItemsInput, plus promo
 * codes, a flush flag, a cart type, a postal code, trigger tags and a store id, each read through
 * its own getter. getParamMap builds the same positional string map as that input and ignores
 * every added field. toString likewise shows only the cart id and the body.
 */
public class EciCartAddCompositeLineItemsV3Input extends EcbInput {

    private final List<EcomCartLineItemPayload> mBody;
    private final String mCartId;
    /**
     * Non-final, but the constructor always overwrites the 0 initializer.
     */
    private long mStartTimeMs = 0;
    private final boolean mFlush;
    private final List<String> mPromoCodes;
    private final EcomCartType mType;
    private final String mPostalCode;
    /**
     * The only added field not declared final, though nothing in this class reassigns it after
     * construction.
     */
    private List<String> mTriggerTags;
    private final String mStoreId;


    /**
     * The argument order differs from the field order: promoCodes comes third, before startTimeMs
     * and flush, and postalCode precedes triggerTags. Both lists are stored by reference, without
     * copying.
     */
    public EciCartAddCompositeLineItemsV3Input(String cartId,
                                               List<EcomCartLineItemPayload> body,
                                               List<String> promoCodes,
                                               long startTimeMs, boolean flush,
                                               EcomCartType type, String postalCode
                                               , List<String> triggerTags, String storeId) {
        mCartId = cartId;
        mBody = body;
        mStartTimeMs = startTimeMs;
        mFlush = flush;
        mPromoCodes = promoCodes;
        mType = type;
        mPostalCode = postalCode;
        mTriggerTags = triggerTags;
        mStoreId = storeId;
    }

    public List<EcomCartLineItemPayload> getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }


    public List<String> getPromoCodes() {
        return mPromoCodes;
    }

    public List<String> getTriggerTags() {
        return mTriggerTags;
    }

    public boolean getFlush() {
        return mFlush;
    }

    public EcomCartType getType() {
        return mType;
    }

    public String getPostalCode() {
        return mPostalCode;
    }
    public String getStoreId() {
        return mStoreId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        // Only cartId and the body contribute here; promo codes, flush, type, postal code, trigger
        // tags and store id never reach the map.
        HashMap<String, String> eventParamMap = new HashMap<>();
        eventParamMap.put("cartId", mCartId);
        if (mBody != null && !mBody.isEmpty()) {
            int iLineItem = 0;
            for (EcomCartLineItemPayload retroSubLineItem : mBody) {
                // Each item writes lineItemN with its skuId and, only when non-null,
                // lineItemNQuantity, lineItemNFinance and lineItemNExchange, with N counted from 0
                // in list order. For example, the second item with exchangeId E gives
                // lineItem1Exchange=E.
                eventParamMap.put("lineItem" + iLineItem, retroSubLineItem.skuId);
                if (retroSubLineItem.quantity != null) {
                    eventParamMap.put("lineItem" + iLineItem + "Quantity", retroSubLineItem.quantity.toString());
                }
                if (retroSubLineItem.financePlanId != null) {
                    eventParamMap.put("lineItem" + iLineItem + "Finance", retroSubLineItem.financePlanId);
                }
                if (retroSubLineItem.exchangeId != null){
                    eventParamMap.put("lineItem" + iLineItem + "Exchange", retroSubLineItem.exchangeId);
                }
                // Nested sub-items become subLineItem0, subLineItem1 and so on, and this counter
                // restarts at 0 for every parent item.
                if (retroSubLineItem.lineItems != null && !retroSubLineItem.lineItems.isEmpty()) {
                    int subLineItem = 0;
                    for (EcomCartSubLineItemPayload retroSubLineItem1 : retroSubLineItem.lineItems) {
                        eventParamMap.put("subLineItem" + subLineItem, retroSubLineItem1.skuId);
                        subLineItem++;
                    }
                }
                iLineItem++;
            }
        }
        return eventParamMap;
    }

    public long getmStartTimeMs() {
        return mStartTimeMs;
    }

    @Override
    public String toString() {
        return "EciCartAddCompositeLineItemsV3Input{" +
                "mCartId='" + mCartId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
