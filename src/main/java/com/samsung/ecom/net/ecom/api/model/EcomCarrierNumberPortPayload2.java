/*
 * Base number-port payload carrying account number, account PIN, carrier and mobile number;
 * subclasses add fields, and Gson writes the inherited ones under the same keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierNumberPortPayload2 {

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("account_pin")
    public String accountPin;

    @SerializedName("carrier")
    public EcomCarrier ecomCarrier;

    @SerializedName("mobile")
    public String mobile;
}
