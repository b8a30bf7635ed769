/*
 * Holds the upgrade details Gson maps for a cart: a credit amount, the related order's details,
 * and due and expiry dates kept as unparsed strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartUpgradeInfo {

    @SerializedName("credit_amount")
    public EcomCurrency creditAmount;

    @SerializedName("order_details")
    public EcomShoppingCartOrderDetails orderDetails;

    @SerializedName("upgrade_due_date")
    public String upgradeDueDate;

    @SerializedName("upgrade_expiry_date")
    public String upgradeExpiryDate;

}
