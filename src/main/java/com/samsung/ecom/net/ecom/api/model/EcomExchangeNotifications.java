/*
 * Two notification flags read from capitalised keys; each is false when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeNotifications {
    @SerializedName("TradeInWIllBeChargedPastShipDate")
    public boolean tradeInWillBeChargedPastShipDate;

    @SerializedName("TradeInLabelGenerated")
    public boolean tradeInLabelGenerated;
}
