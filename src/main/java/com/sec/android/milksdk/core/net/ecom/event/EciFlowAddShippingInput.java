/*
 * Input for adding shipping details to a flow. It carries a cart id, a flow id, a billing info
 * body and an optional skip-validation flag, and flattens the first three into a parameter map.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

import java.util.HashMap;

public class EciFlowAddShippingInput extends EcbInput {

    private final String mFlowId;
    private final EcomBillingInfo mBody;
    private final String mCartId;
    private final Boolean mSkipValidation;

    public EciFlowAddShippingInput(String cartId, String flowId, EcomBillingInfo body) {
        mFlowId = flowId;
        mBody = body;
        mCartId = cartId;
        // The three-argument form leaves the flag null, so isSkipValidation returns null rather
        // than false, and callers must handle all three states before unboxing.
        mSkipValidation = null;
    }

    public EciFlowAddShippingInput(String cartId, String flowId, EcomBillingInfo body, Boolean shippingAddressRequiredFlag) {
        mFlowId = flowId;
        mBody = body;
        mCartId = cartId;
        // The fourth argument, shippingAddressRequiredFlag, is stored as mSkipValidation.
        mSkipValidation = shippingAddressRequiredFlag;
    }

    public EcomBillingInfo getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    public String getFlowId() {
        return mFlowId;
    }

    @Override
    public HashMap<String,String> getParamMap() {
        HashMap<String,String> paramMap = new HashMap<String, String>();

        paramMap.put("cartId", mCartId );

        if( mFlowId != null ) {
            paramMap.put("flowId", mFlowId );
        }

        if( mBody != null ) {
            // The body is stored as its toString text, so this map value depends on how
            // EcomBillingInfo renders itself.
            paramMap.put("body", mBody.toString() );
        }

        return paramMap;
    }

    public Boolean isSkipValidation() {
        return mSkipValidation;
    }


    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciFlowAddShippingInput{");
        sb.append("mFlowId='").append(mFlowId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
