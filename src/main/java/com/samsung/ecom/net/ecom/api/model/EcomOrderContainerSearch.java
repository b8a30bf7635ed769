/*
 * Search-result form of the order container, whose data is an
 * EcomShoppingCartSubmissionPayloadSearch. getEcomOrderContainer copies the scalar fields into a
 * new EcomOrderContainer and converts data through that payload's own converter.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderContainerSearch
{


    @SerializedName("id")
    public String id;

    @SerializedName("data")
    public EcomShoppingCartSubmissionPayloadSearch data;

    @SerializedName("ext_ref_id")
    public String extRefId;

    @SerializedName("created_date")
    public String createdDate;

    @SerializedName("modified_date")
    public String modifiedDate;

    @SerializedName("open_credit")
    public String openCredit;

    /**
     * Builds a fresh container on each call. The strings are shared by reference, which is
     * harmless because strings are immutable.
     */
    public EcomOrderContainer getEcomOrderContainer() {

        EcomOrderContainer ecomOrderContainer = new EcomOrderContainer();
        ecomOrderContainer.id = id;
        ecomOrderContainer.extRefId = extRefId;
        ecomOrderContainer.createdDate = createdDate;
        ecomOrderContainer.modifiedDate = modifiedDate;
        ecomOrderContainer.openCredit = openCredit;
        // data must be non-null here, or this line throws NullPointerException.
        ecomOrderContainer.data = data.getEcomShoppingCartSubmissionPayload();
        return ecomOrderContainer;
    }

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
