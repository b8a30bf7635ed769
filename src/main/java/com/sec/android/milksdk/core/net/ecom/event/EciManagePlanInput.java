/*
 * Holds an API version string and a manage-plan payload from the constructor and returns them
 * unchanged through the two getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomManagePlanPayload;

public class EciManagePlanInput extends EcbInput {

    /**
     * A plain String here, where several other inputs in this package use EcomApiVersion.
     */
    private String mApiVersion;
    private EcomManagePlanPayload mPayload;

    public  EciManagePlanInput(String apiVersion, EcomManagePlanPayload ecomManagePlanPayload)
    {
        mApiVersion = apiVersion;
        mPayload = ecomManagePlanPayload;
    }

    public String getApiVersion()
    {
        return mApiVersion;
    }

    public EcomManagePlanPayload getPayload()
    {
        return mPayload;
    }

}
