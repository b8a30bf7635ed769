/*
 * An input for adding line items to a cart under a given parent line item id. Its two constructors
 * differ only in whether a start time is supplied. getParamMap records the cart id, each item's
 * skuId and its nested sub-item SKUs, but unlike the composite inputs it omits quantity, finance
 * and exchange values.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomCartSubLineItemPayload;

import java.util.HashMap;
import java.util.List;

public class EciCartAddInput extends EcbInput {

	private final List<EcomCartLineItemPayload> mBody;
	private final String mCartId;
	private final String mParentLineItemId;
	private long mStartTimeMs = 0;

	public EciCartAddInput(String cartId, String parentLineItemId, List<EcomCartLineItemPayload> body) {
		mCartId = cartId;
		mBody = body;
		// This constructor fixes the start time at 0, so getmStartTimeMs returns 0 unless the
		// four-argument constructor was used.
		mStartTimeMs = 0;
		mParentLineItemId = parentLineItemId;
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
        if (mBody != null && !mBody.isEmpty()) {
            int iLineItem = 0;
            // Example: items [A with sub-items X and Y] and [B] produce cartId, lineItem0=A,
            // subLineItem0=X, subLineItem1=Y and lineItem1=B.
            for (EcomCartLineItemPayload retroSubLineItem : mBody) {
                eventParamMap.put("lineItem" + iLineItem, retroSubLineItem.skuId);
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

	public String getParentLineItemId() {
		return mParentLineItemId;
	}

	public long getmStartTimeMs() {
		return mStartTimeMs;
	}

	@Override
    public String toString() {
		return "EciCartAddInput{" +
				"mCartId='" + mCartId + '\'' +
                    "mParentLineItemId='" + mParentLineItemId + '\'' +
				", mBody=" + mBody +
				'}';
	}

    /**
     * Works like the first constructor but keeps the given start time. Both constructors assign
     * every final field exactly once.
     */
    public EciCartAddInput(String cartId, String parentLineItemId, List<EcomCartLineItemPayload> body, long startTimeMs) {
        mCartId = cartId;
        mBody = body;
        mStartTimeMs = startTimeMs;
        mParentLineItemId = parentLineItemId;
    }
}
