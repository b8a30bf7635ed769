package com.samsung.ecom.net.radon.api.model.wrapper.error;

import ra.c_2;

public class RadonErrorForCartErrorDetail {

    /**
     * Package-private field, read directly by RadonErrorForCart.hasCart and getCart.
     */
    @c_2("purchase_flow_response_payload")
    RadonErrorForCartPurchaseFlowResponsePayload purchaseFlowResponsePayload;

    public RadonErrorForCartErrorDetail() {
    }
}
