package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Adds contact and locale fields on top of EcomBaseAddress.
 */
public class EcomEmailPhoneFirstNameLastNameLine1Line2CityStateOrProvincePostalCodeCountryLocaleModel extends EcomBaseAddress {

    @c_2("email")
    public String email;

    @c_2("phone")
    public String phone;

    @c_2("first_name")
    public String firstName;

    @c_2("last_name")
    public String lastName;

    @c_2("locale")
    public String locale;

    /**
     * The address part comes from super.toString(), appended after locale with a single space.
     */
    @Override
    public String toString() {
        return "EmailPhoneFirstNameLastNameLine1Line2CityStateOrProvincePostalCodeCountryLocaleModel{" +
                "email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", locale='" + locale + '\'' +
                " " + super.toString() +
                '}';
    }
}
