/*
 * Wraps a city and state lookup request body, fixed at construction, for the cart flow; toString
 * prints the body through its own toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowCityStateLookupRequestPayload;

public class EciCartCityStateLookupInput extends EcbInput {
    final private EcomPurchaseFlowCityStateLookupRequestPayload mBody;

    public EciCartCityStateLookupInput(EcomPurchaseFlowCityStateLookupRequestPayload body) {
        this.mBody = body;
    }

    public EcomPurchaseFlowCityStateLookupRequestPayload getBody() {
        return mBody;
    }

    @Override
    public String toString() {
        // String concatenation renders a null body as the text null instead of throwing.
        return "EciCartCityStateLookupInput{" +
                "mBody=" + mBody +
                '}';
    }
}
