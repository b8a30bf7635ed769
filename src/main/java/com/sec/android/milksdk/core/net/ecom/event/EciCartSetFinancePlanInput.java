/*
 * Carries a cart id and a finance plan payload as one immutable request input, and flattens them
 * into a string parameter map through the getParamMap override of EcbInput.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomFinancePlanPayload;

import java.util.HashMap;

public class EciCartSetFinancePlanInput  extends EcbInput {

    private final String mCartId;
    private final EcomFinancePlanPayload mBody;

    public EciCartSetFinancePlanInput( String cartId, EcomFinancePlanPayload body) {
        mCartId = cartId;
        mBody = body;
    }

    public EcomFinancePlanPayload getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public HashMap<String,String> getParamMap() {
        // A new map is built on each call, and cartId is always put, even when it is null, since
        // HashMap accepts null values.
        HashMap<String,String> paramMap = new HashMap<String, String>();

        paramMap.put("cartId", mCartId );

        // financePlanId is added only when both the body and its plan id are non-null, so a null
        // body yields a map holding just cartId.
        if( mBody != null ) {
            //these parameters are optional
            if( mBody.financePlanId != null )
                paramMap.put("financePlanId", mBody.financePlanId );
        }

        return paramMap;
    }


    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciCartSetFinancePlanInput{");
        sb.append("mCartId='").append(mCartId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }

}
