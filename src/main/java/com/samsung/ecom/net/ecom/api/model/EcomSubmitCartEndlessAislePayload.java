/*
 * Carries the shopper's name, phone number and email for a cart submission, and serves wherever a
 * SubmitCartPayload is expected; each field is marked @Optional.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class EcomSubmitCartEndlessAislePayload implements SubmitCartPayload{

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
