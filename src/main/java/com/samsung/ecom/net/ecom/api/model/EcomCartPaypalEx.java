/*
 * Adds an external payment reference and cart hashes to the PayPal block; EcomCartPaymentExtended
 * uses this form.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaypalEx extends EcomCartPaypal{
    @SerializedName("external_payment_reference_id")
    public String externalPaymentReferenceId;
    @SerializedName("shopping_cart_hashed")
    public EcomShoppingCartHashes shoppingCartHashes;


}
