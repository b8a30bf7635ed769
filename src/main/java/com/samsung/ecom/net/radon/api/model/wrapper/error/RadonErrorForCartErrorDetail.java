/*
 * Provider error details level that holds the purchase-flow response payload on the path to the
 * cart.
 */
package com.samsung.ecom.net.radon.api.model.wrapper.error;

import com.google.gson.annotations.SerializedName;

public class RadonErrorForCartErrorDetail {

    @SerializedName("purchase_flow_response_payload")
    RadonErrorForCartPurchaseFlowResponsePayload purchaseFlowResponsePayload;

    public RadonErrorForCartErrorDetail() {
    }
}
