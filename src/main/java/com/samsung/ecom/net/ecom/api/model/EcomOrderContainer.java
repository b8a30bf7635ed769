/*
 * Gson-mapped order envelope holding an id, the submitted cart payload under data, an external
 * reference, created and modified dates and open credit.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderContainer
{


    @SerializedName("id")
    public String id;

    /**
     * The full cart submission payload, which EcomOrderContainerSearch also fills when converting.
     */
    @SerializedName("data")
    public EcomShoppingCartSubmissionPayload data;

    @SerializedName("ext_ref_id")
    public String extRefId;

    @SerializedName("created_date")
    public String createdDate;

    @SerializedName("modified_date")
    public String modifiedDate;

    @SerializedName("open_credit")
    public String openCredit;

    /**
     * data is rendered through EcomShoppingCartSubmissionPayload's own toString.
     */
    @Override
    public String toString()
    {
        return "OrderContainer{" +
                "id='" + id + '\'' +
                ", data=" + data +
                ", extRefId='" + extRefId + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", openCredit=" + openCredit +
                '}';
    }


}
