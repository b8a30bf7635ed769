/*
 * Bundles a subscription id, a cancel payload and an API version string into one request input.
 * The getters return these values exactly as the constructor received them.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionCancelPayload;

public class EciSubscriptionCancelInput extends EcbInput {
    private String mSubscriptionId;
    private EcomSubscriptionCancelPayload mInput;
    private String mApiVersion;

    /**
     * The arguments come in the order id, payload, version. This differs from EciSetupPlanInput,
     * where the version comes first.
     */
    public EciSubscriptionCancelInput(String subscriptionId, EcomSubscriptionCancelPayload input, String apiVersion) {
        mSubscriptionId = subscriptionId;
        mInput = input;
        mApiVersion = apiVersion;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public EcomSubscriptionCancelPayload getInput() {
        return mInput;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

}
