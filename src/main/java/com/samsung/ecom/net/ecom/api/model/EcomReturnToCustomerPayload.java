/*
 * Request body carrying free-text comments under "comments"; toString wraps them in single quotes,
 * so an unset value shows as 'null'.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomReturnToCustomerPayload {

    @SerializedName("comments")
    public String comments;

    @Override
    public String toString() {
        return "EcomReturnToCustomerPayload{" +
                "comments='" + comments + '\'' +
                '}';
    }
}
