package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Same keys as EcomOrderContainer, but data uses the search payload type.
 */
public class EcomOrderContainerSearch
{


    @c_2("id")
    public String id;

    @c_2("data")
    public EcomShoppingCartSubmissionPayloadSearch data;

    @c_2("ext_ref_id")
    public String extRefId;

    @c_2("created_date")
    public String createdDate;

    @c_2("modified_date")
    public String modifiedDate;

    @c_2("open_credit")
    public String openCredit;

    /**
     * Returns a new container on every call, with data converted. data must be non-null, or this
     * throws NullPointerException.
     */
    public EcomOrderContainer getEcomOrderContainer() {

        EcomOrderContainer ecomOrderContainer = new EcomOrderContainer();
        ecomOrderContainer.id = id;
        ecomOrderContainer.extRefId = extRefId;
        ecomOrderContainer.createdDate = createdDate;
        ecomOrderContainer.modifiedDate = modifiedDate;
        ecomOrderContainer.openCredit = openCredit;
        // The only field converted rather than copied by reference.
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
