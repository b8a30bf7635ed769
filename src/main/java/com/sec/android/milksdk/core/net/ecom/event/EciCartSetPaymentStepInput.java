/*
 * Holds a cart id, a payment step string and an encrypted payment payload for a cart payment step
 * request, and returns each unchanged from its getter.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomApiPaymentEncryptedPayload;

public class EciCartSetPaymentStepInput extends EcbInput {

    protected String mPaymentStep;
    EcomApiPaymentEncryptedPayload mPayload;
    String mCartId;

    /**
     * The second argument, payment, is stored as mPaymentStep; no field is final, so same-package
     * code can change them after construction.
     */
    public EciCartSetPaymentStepInput( String cartId, String payment, EcomApiPaymentEncryptedPayload payload)
    {
        this.mPaymentStep = payment;
        this.mPayload = payload;
        mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

   
	public EcomApiPaymentEncryptedPayload getPayload() {
		return mPayload;
	}

	public String getPaymentStep() {
		return mPaymentStep;
	}


}
