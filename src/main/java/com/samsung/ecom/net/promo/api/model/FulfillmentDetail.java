package com.samsung.ecom.net.promo.api.model;

import ra.c_2;

public class FulfillmentDetail {

    @c_2("cta_text")
    public String mCtaText;

    /**
     * The field and getter spell Fullfilment differently from the class name; search both
     * spellings when renaming.
     */
    @c_2("config")
    public FulfillmentDetailConfig mFullfilmentDetailConfig;

    public String getCtaText() {
        return mCtaText;
    }

    public FulfillmentDetailConfig getFullfilmentDetailConfig() {
        return mFullfilmentDetailConfig;
    }
}
