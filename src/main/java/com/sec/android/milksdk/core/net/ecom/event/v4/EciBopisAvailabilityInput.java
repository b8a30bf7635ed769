/*
 * Holds an API version string and a BOPIS availability request payload. Both fields are final, so
 * neither reference can be reassigned once the instance is built, and the class exposes them only
 * through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomBopisAvailabilityRequestPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class EciBopisAvailabilityInput extends EcbInput {
    private final String mApiVersion;
    private final EcomBopisAvailabilityRequestPayload mPayload;

    public EciBopisAvailabilityInput(String apiVersion, EcomBopisAvailabilityRequestPayload payload) {
        mApiVersion = apiVersion;
        mPayload = payload;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public EcomBopisAvailabilityRequestPayload getPayload() {
        return mPayload;
    }

}
