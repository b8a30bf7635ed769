/*
 * Carries a user location request payload and the API version string to send it under. Both are
 * stored as given and exposed through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomUserLocationRequestPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class EciUserLocationInput extends EcbInput {
    private EcomUserLocationRequestPayload payload;
    private String mApiVersion;
    public EciUserLocationInput(String apiVersion, EcomUserLocationRequestPayload payload) {
        mApiVersion = apiVersion;
        this.payload = payload;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public EcomUserLocationRequestPayload getPayload() {
        return payload;
    }
}
