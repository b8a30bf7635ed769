/*
 * Request body for scheduling a TV installation: the date window, the installation partner and a
 * revision id.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomOrderScheduleTVInstallationDatePayload {
    @SerializedName("installation_date")
    public EcomRequestedDeliveryDate installationDate;
    @SerializedName("installation_partner")
    public String installationPartner;
    @SerializedName("revision_id")
    public String revisionId;
}
