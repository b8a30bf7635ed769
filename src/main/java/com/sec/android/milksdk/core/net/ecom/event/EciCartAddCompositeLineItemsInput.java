/*
 * An input for adding composite line items to a cart, holding the cart id, the line-item payload
 * list and a start timestamp. getParamMap flattens the cart id and, for each line item, its SKU,
 * quantity, finance plan, exchange id and nested sub-item SKUs into a string map keyed by
 * position. toString reports only the cart id and the body.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartSubLineItemPayload;

import java.util.HashMap;
import java.util.List;

public class EciCartAddCompositeLineItemsInput extends EcbInput {

	private final List<EcomCartLineItemPayload> mBody;
	private final String mCartId;
	/**
	 * The initializer is always replaced by the constructor argument. Unlike the other fields,
	 * this one is not final.
	 */
	private long mStartTimeMs = 0;

	public EciCartAddCompositeLineItemsInput(String cartId, List<EcomCartLineItemPayload> body, long startTimeMs) {
		mCartId = cartId;
		mBody = body;
		mStartTimeMs = startTimeMs;
	}

	public List<EcomCartLineItemPayload> getBody() {
		return mBody;
	}

	public String getCartId() {
		return mCartId;
	}

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> eventParamMap = new HashMap<>();
        eventParamMap.put("cartId", mCartId);
        // A null or empty body yields a map holding only cartId. Its value may itself be null,
        // since HashMap accepts null values.
        if (mBody != null && !mBody.isEmpty()) {
            int iLineItem = 0;
            // Example: two items, the first with skuId A and a quantity printing as 2, the second
            // with skuId B and financePlanId F, produce lineItem0=A, lineItem0Quantity=2,
            // lineItem1=B and lineItem1Finance=F.
            for (EcomCartLineItemPayload retroSubLineItem : mBody) {
                eventParamMap.put("lineItem" + iLineItem, retroSubLineItem.skuId);
                if (retroSubLineItem.quantity != null) {
                    eventParamMap.put("lineItem" + iLineItem + "Quantity", retroSubLineItem.quantity.toString());
                }
                if (retroSubLineItem.financePlanId != null) {
                    eventParamMap.put("lineItem" + iLineItem + "Finance", retroSubLineItem.financePlanId);
                }
                if (retroSubLineItem.exchangeId != null) {
                    eventParamMap.put("lineItem" + iLineItem + "Exchange", retroSubLineItem.exchangeId);
                }
                // Sub-item keys carry no parent index and their counter restarts at 0 for each
                // line item.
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
		return "EciCartAddCompositeLineItemsInput{" +
				"mCartId='" + mCartId + '\'' +
				", mBody=" + mBody +
				'}';
	}

}
