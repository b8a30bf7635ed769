/*
 * Input event wrapping the request payload for a city and state lookup; the body is fixed at
 * construction and returned by getBody.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowCityStateLookupRequestPayload;

public class EciFlowCityStateLookupInput extends EcbInput
{
    private final EcomPurchaseFlowCityStateLookupRequestPayload mBody;

    public EciFlowCityStateLookupInput(final EcomPurchaseFlowCityStateLookupRequestPayload body)
    {
        mBody = body;
    }

    public EcomPurchaseFlowCityStateLookupRequestPayload getBody()
    {
        return mBody;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciFlowCityStateLookupInput{");
        // The body prints through its own toString, so a null body gives
        // EciFlowCityStateLookupInput{mBody=null}.
        sb.append("mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
