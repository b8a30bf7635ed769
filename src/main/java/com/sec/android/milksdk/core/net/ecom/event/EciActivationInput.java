/*
 * An input holding five strings for an activation call on one order line item. Each is kept in a
 * final field that is set once in the constructor and read through a getter.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciActivationInput extends EcbInput {
	public EciActivationInput(String apiVersion, String orderId, String lineItem, String carrierCode, String activationType) {
		// Final fields declared further down may be assigned here whatever their textual order.
		// Note that the carrierCode parameter lands in mCarrier and lineItem lands in mLineItemId.
		mApiVersion = apiVersion;
		mOrderId = orderId;
		mCarrier = carrierCode;
		mLineItemId = lineItem;
		mActivationType = activationType;
	}

    public String getActivationType() {
        return mActivationType;
    }

    private final String mActivationType;

    public String getApiVersion() {
        return mApiVersion;
    }

    private final String mApiVersion;

    public String getCarrier() {
        return mCarrier;
    }

    private final String mCarrier;

    public String getLineItemId() {
        return mLineItemId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    private final String mLineItemId;

    private final String mOrderId;
}
