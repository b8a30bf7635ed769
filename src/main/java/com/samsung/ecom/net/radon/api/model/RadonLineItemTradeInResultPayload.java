/*
 * Envelope around one trade-in record: its id and its created and modified dates, with the details
 * under the data key.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonLineItemTradeInResultPayload {

    @SerializedName( "id" )
    public String id;

    @SerializedName( "data" )
    public RadonLineItemTradeInResultDataPayload data;

    @SerializedName( "created_date" )
    public String createdDate;

    @SerializedName( "modified_date" )
    public String modifiedDate;

}
