/*
 * Gson maps a call-to-action text and its FulfillmentDetailConfig onto public fields, which
 * getters also return.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class FulfillmentDetail {

    @SerializedName("cta_text")
    public String mCtaText;

    @SerializedName("config")
    public FulfillmentDetailConfig mFullfilmentDetailConfig;

    public String getCtaText() {
        return mCtaText;
    }

    public FulfillmentDetailConfig getFullfilmentDetailConfig() {
        return mFullfilmentDetailConfig;
    }
}
