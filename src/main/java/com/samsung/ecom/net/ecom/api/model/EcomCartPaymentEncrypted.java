/*
 * Encrypted card payment that adds a save-payment flag to the guest encrypted payment it extends.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaymentEncrypted extends EcomCartGuestPaymentEncrypted {

    @SerializedName("save_payment_method")
    public boolean savePaymentMethod;

    @Override
    public String toString() {
        // Calls ecomBillingInfo.toString() directly, so printing an instance whose billing info is
        // null throws NullPointerException.
        return getClass().getSimpleName() + "{" +
                "ecomBillingInfo=" + ecomBillingInfo.toString() +
                ", credit_card_details_encrypted=" + creditCardDetailsEncrypted+
                "savePaymentMethod="+savePaymentMethod+
                '}';
    }

}
