package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Copy, label and link of one call to action; any of them may be null.
 */
public class KryptonPromoLabel {

    @c_2("CTACopy")
    public String ctaCopy;
    @c_2("CTALabel")
    public String ctaLabel;
    @c_2("CTAURL")
    public String ctaLink;
}
