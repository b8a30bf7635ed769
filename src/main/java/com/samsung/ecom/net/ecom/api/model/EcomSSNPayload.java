/*
 * Request body with a single string under the "ssn" key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSSNPayload {
    @SerializedName("ssn")
    public String ssn;
}
