package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * EcomOrderContainerSearch copies into this class field by field, so a field added here must be
 * copied there too.
 */
public class EcomOrderContainer
{


    @c_2("id")
    public String id;

    @c_2("data")
    public EcomShoppingCartSubmissionPayload data;

    @c_2("ext_ref_id")
    public String extRefId;

    /**
     * Dates are raw strings and are not parsed here.
     */
    @c_2("created_date")
    public String createdDate;

    @c_2("modified_date")
    public String modifiedDate;

    @c_2("open_credit")
    public String openCredit;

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
