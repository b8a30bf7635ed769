/*
 * Carries an API version string and a setup-plan payload for one request. The constructor sets
 * both values, and the class only reads them back afterward.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomSetupPlanPayload;

public class EciSetupPlanInput extends EcbInput {
    private String mApiVersion;
    private EcomSetupPlanPayload mPayload;

    public EciSetupPlanInput(String apiVersion, EcomSetupPlanPayload payload) {
        mApiVersion = apiVersion;
        mPayload = payload;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public EcomSetupPlanPayload getPayload() {
        return mPayload;
    }

}
