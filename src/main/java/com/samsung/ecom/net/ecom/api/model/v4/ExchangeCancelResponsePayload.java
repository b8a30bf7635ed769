/*
 * Wraps the EcomOrderContainerV4 found under the JSON key "data".
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class ExchangeCancelResponsePayload {

    @SerializedName("data")
    public EcomOrderContainerV4 data;

}
