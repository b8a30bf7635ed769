/*
 * Wraps per-carrier upgrade payloads; both fields use the base type, so neither carries add_line.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierUpgradePayload3 {
    @SerializedName("att")
    public EcomCarrierUpgradePayload2 att;

    @SerializedName("sprint")
    public EcomCarrierUpgradePayload2 sprint;
}
