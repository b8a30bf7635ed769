/*
 * Base return payload holding a rejection code and reason, which subclasses such as
 * EcomOrderReturnLineItemPayload inherit and Gson maps with them.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public   class EcomOrderReturnPayload {

    @SerializedName("rejection_code")
    public String mRejectionCode;

    @SerializedName("rejection_reason")
    public String mRejectionReason;




}
