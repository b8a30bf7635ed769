/*
 * Input for submitting a cart, built one of two ways: with a billing payload, or with an
 * endless-aisle payload. The payload that the chosen constructor does not take is set to null, so
 * callers can tell which form they hold by which getter returns non-null. Only the cart id goes
 * into the parameter map.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartSubmitPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubmitCartEndlessAislePayload;

import java.util.HashMap;

public class EciCartSubmitInput extends EcbInput {

    private final String mCartId;
    private final EcomCartSubmitPayload mSPayBillingPayload;

    private boolean mIsSAUser = false;

    private EcomSubmitCartEndlessAislePayload mEndlessAislePayload;

    public EciCartSubmitInput( String cartId, EcomCartSubmitPayload sPayBillingPayload, boolean isSAUser) {
        mCartId = cartId;
        mIsSAUser = isSAUser;
        mSPayBillingPayload = sPayBillingPayload;
        this.mEndlessAislePayload = null;
    }
    /**
     * The isEaUser argument is stored in mIsSAUser, the same flag the first constructor fills and
     * getIsSAUser returns.
     */
    public EciCartSubmitInput( String cartId, boolean isEaUser, EcomSubmitCartEndlessAislePayload endlessAislePayload) {
        mCartId = cartId;
        mIsSAUser = isEaUser;
        this.mEndlessAislePayload = endlessAislePayload;
        mSPayBillingPayload = null;
    }

    public String getCartId() {
        return mCartId;
    }
    
    public EcomSubmitCartEndlessAislePayload getEndlessAislePayload() {
		return mEndlessAislePayload;
	}

    /**
     *
     * @return get isSAUSer flag
     */
    public boolean getIsSAUser() {
        return mIsSAUser;
    }

    /**
     * Neither payload nor the user flag is added here; the map holds just cartId, which may be
     * null.
     */
    @Override
    public HashMap<String,String> getParamMap() {
        HashMap<String,String> paramMap = new HashMap<String, String>();

        paramMap.put("cartId", mCartId );

        return paramMap;
    }

    public EcomCartSubmitPayload getSPayPayload()
    {
        return mSPayBillingPayload;
    }


    @Override
    public String toString()
    {
        // Payloads are left out of this text; only the id and the flag appear.
        final StringBuilder sb = new StringBuilder("EciCartSubmitInput{");
        sb.append("mCartId='").append(mCartId).append('\'');
        sb.append("mIsSAUser='").append(mIsSAUser).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
