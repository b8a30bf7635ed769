/*
 * Gson request body naming the exchange id to remove from a line item.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload {
    @SerializedName("exchange_id")
    public String exchangeId;
}
