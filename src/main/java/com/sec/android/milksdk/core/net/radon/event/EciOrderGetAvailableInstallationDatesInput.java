/*
 * Holds the purchase-order id, the installation line item id and the API version used when asking
 * for available installation dates; all three are final.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

import sc.EcomApiVersion;

public class EciOrderGetAvailableInstallationDatesInput extends RdbInput {
    private final EcomApiVersion apiVersion;
    private final String installationLineItemId;
    private final String poId;

    /**
     * The purchase-order id comes first, then the line item id. Both are Strings, so passing them
     * in swapped order still compiles.
     */
    public EciOrderGetAvailableInstallationDatesInput(String poId, String installationLineItemId, EcomApiVersion apiVersion) {
        this.poId = poId;
        this.installationLineItemId = installationLineItemId;
        this.apiVersion = apiVersion;
    }

    public EcomApiVersion getApiVersion() {
        return this.apiVersion;
    }

    public String getInstallationLineItemId() {
        return this.installationLineItemId;
    }

    public String getPoId() {
        return this.poId;
    }
}
