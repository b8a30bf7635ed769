/*
 * Holds the same four @Optional contact fields under the same JSON keys as
 * EcomSubmitCartEndlessAislePayload, without implementing SubmitCartPayload.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class EcomSubmitCartEndlessAisleUserParams {

    @Optional
    @SerializedName("firstName")
    public String firstName;

    @Optional
    @SerializedName("lastName")
    public String lastName;

    @Optional
    @SerializedName("phoneNumber")
    public String phoneNumber;

    @Optional
    @SerializedName("email")
    public String email;

}
