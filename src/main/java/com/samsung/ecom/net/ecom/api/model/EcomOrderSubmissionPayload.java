/*
 * Gson-mapped submission of one cart line item, together with a requisition id and contract
 * acceptance info.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderSubmissionPayload {

    @SerializedName("line_item")
    public EcomCartLineItem lineItem;

    @SerializedName("dr_requisition_id")
    public String drRequisitionId;

    @SerializedName("contract")
    public EcomContractAcceptanceInfo contract;

}
