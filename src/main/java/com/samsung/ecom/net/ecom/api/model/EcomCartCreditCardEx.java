package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The card fields plus whether the card is saved and its nickname.
 */
public class EcomCartCreditCardEx extends EcomCartCreditCard {
    @c_2("is_saved")
    public boolean isSaved;

    @c_2("nick_name")
    public String nickName;
}
