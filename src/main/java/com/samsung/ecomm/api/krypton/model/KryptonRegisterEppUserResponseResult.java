/*
 * Wraps the register-EPP-user response data and gives null-safe reads of its invoke-API
 * instructions. The url, header and body getters each return null when data or invokeApiDetails is
 * missing. requiresInvokeApi is true only for an explicit true flag.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.Map;

public class KryptonRegisterEppUserResponseResult {
    public KryptonRegisterEppUserResponseResultData data;

    public boolean requiresInvokeApi() {
        return data != null && data.invokeApi != null && data.invokeApi;
    }

    public String getInvokeApiPostUrl() {
        if (data != null && data.invokeApiDetails != null) {
            return data.invokeApiDetails.url;
        }
        return null;
    }

    public Map<String, String> getInvokeApiHeaders() {
        if (data != null && data.invokeApiDetails != null) {
            return data.invokeApiDetails.header;
        }
        return null;
    }

    public Map<String, String> getInvokeApiBody() {
        if (data != null && data.invokeApiDetails != null) {
            return data.invokeApiDetails.params;
        }
        return null;
    }

    /**
     * Overwrites the flag on the data object in place, so later requiresInvokeApi calls return
     * false; it does nothing when data is null.
     */
    public void disableInvokeApi() {
        if (data != null) {
            data.invokeApi = false;
        }
    }
}
