/*
 * Gson holder for product flags read from JSON booleans. The fields are package-private, so only
 * code in this package reads them, and each stays false when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomFlags {
    @SerializedName("is_subscription")
    boolean isSubscription;
    @SerializedName("is_trade_in_eligible")
    boolean isTradeInEligible;
    @SerializedName("is_financing_eligible")
    boolean isFinancingEligible;
    @SerializedName("is_insurance_product")
    boolean isInsuranceProduct;
    @SerializedName("is_return_required")
    boolean isReturnRequired;
    @SerializedName("ecom_flag")
    boolean ecomFlag;
    @SerializedName("is_secure")
    boolean isSecure;
    @SerializedName("is_accessory")
    boolean isAccessory;
}
