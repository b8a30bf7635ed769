package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartSpayBillingInfo {
    /**
     * Only one address line is held; all parts are strings.
     */
    @c_2("line1")
    public String line1;

    @c_2("city")
    public String city;

    @c_2("country")
    public String country;

    @c_2("postal_code")
    public String postalCode;

    @c_2("state_or_province")
    public String state;
}
