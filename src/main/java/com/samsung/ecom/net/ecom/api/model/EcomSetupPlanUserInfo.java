/*
 * Gson model of the user block in a setup plan request: names, login credentials, domains, an
 * identity id and a nested address.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSetupPlanUserInfo {

    @SerializedName("address")
    public EcomSetupPlanAddress address;

    @SerializedName("alternate_email")
    public String alternateEmail;

    @SerializedName("customer_domain")
    public String customerDomain;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("identity_id")
    public String identityId;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("password")
    public String password;

    @SerializedName("reseller_domain")
    public String resellerDomain;

    /**
     * The Java name userName maps to the lowercase JSON key username.
     */
    @SerializedName("username")
    public String userName;
}
