package com.samsung.ecomm.util;

import com.samsung.ecom.net.ecom.api.model.EcomCreditCardType;
import com.samsung.ecomm.R;

/**
 * The brands of the payment cards the checkout shows, each with its icon.
 */
public enum CardBrand {
    VISA(EcomCreditCardType.visa, R.drawable.ic_card_visa),
    AMEX(EcomCreditCardType.amex, R.drawable.ic_card_amex),
    MASTERCARD(EcomCreditCardType.mc, R.drawable.ic_card_mastercard),
    DISCOVER(EcomCreditCardType.discover, R.drawable.ic_card_discover),
    DINERS(EcomCreditCardType.diners, R.drawable.ic_card_diners),
    JCB(EcomCreditCardType.JCB, R.drawable.ic_card_jcb);

    private final EcomCreditCardType type;
    private final int icon;

    CardBrand(EcomCreditCardType type, int icon) {
        this.type = type;
        this.icon = icon;
    }

    /** the brand of the card type */
    public static CardBrand fromType(EcomCreditCardType type) {
        for (CardBrand brand : values()) {
            if (brand.type == type) {
                return brand;
            }
        }
        throw new IllegalArgumentException("no card brand for " + type);
    }

    /** the brand's icon (a drawable) */
    public int getIcon() {
        return icon;
    }
}
