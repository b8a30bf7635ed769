/*
 * Holds one exchange ID, serialized under the key "exchange_id".
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomAddExchangeOfferForLineItemRequestPayload {

    @SerializedName("exchange_id")
    public String               exchangeId;
}
