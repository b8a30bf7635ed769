/*
 * Carries a finance credit application payload together with the cart id it belongs to. Both are
 * set in the constructor and read back through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomFinanceCreditApplicationPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class EciSubmitFinanceApplicationInput extends EcbInput {

    /**
     * Neither field is final, but no setter exists, so only the constructor writes them.
     */
    private EcomFinanceCreditApplicationPayload payload;
    private String mCartId;


    public EciSubmitFinanceApplicationInput(EcomFinanceCreditApplicationPayload payload, String cartId) {
        this.mCartId = cartId;
        this.payload = payload;
    }

    public String getCartId() {
        return mCartId;
    }

    public EcomFinanceCreditApplicationPayload getPayload() {
        return payload;
    }
}
