/*
 * Credit card with a saved flag and nickname; the inherited toString prints neither of them.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartCreditCardEx extends EcomCartCreditCard {
    @SerializedName("is_saved")
    public boolean isSaved;

    @SerializedName("nick_name")
    public String nickName;
}
