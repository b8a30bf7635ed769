package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Upgrade data for a cart. The due and expiry dates are kept as plain strings and are not parsed
 * here.
 */
public class EcomShoppingCartUpgradeInfo {

    @c_2("credit_amount")
    public EcomCurrency creditAmount;

    @c_2("order_details")
    public EcomShoppingCartOrderDetails orderDetails;

    @c_2("upgrade_due_date")
    public String upgradeDueDate;

    @c_2("upgrade_expiry_date")
    public String upgradeExpiryDate;

}
