/*
 * Carries a PIN-validation payload together with a company id. Both are set once in the
 * constructor, and the class has no setters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomValidatePinPayload;

public class EciValidatePinGetInput extends EcbInput {
    private EcomValidatePinPayload payload;
    private String companyId;

    public EciValidatePinGetInput(EcomValidatePinPayload payload, String companyId) {
        this.payload = payload;
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public EcomValidatePinPayload getPayload() {
        return payload;
    }
}
