/*
 * Address model extended with names, email, phones and a dummy flag for billing and contact
 * details. Its equality checks layer name and contact fields over the base address comparison, and
 * its string builders feed AddressFormatter to produce address, contact and pickup lines.
 * hasMandatoryFields sets the rule that a complete record must meet.
 */
package com.samsung.ecom.net.ecom.api.model;

import address.AddressFormatter;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class EcomBillingInfo extends EcomBaseAddress {

    /**
     * Boxed, so it is null when the JSON omits it.
     */
    @SerializedName("is_dummy")
    public Boolean isDummy;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("alternate_phone")
    public String alternatePhone;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("middle_initial")
    public String middleInitial;

    /**
     * Exact match on the five base street fields first, then on first name, last name, email and
     * phone; middle initial, alternate phone and country are not compared.
     */
    public boolean equalsBillingInfoCaseSensitive(EcomBillingInfo other) {
        if (other == null) return false;
        if (!equalsBaseAddressCaseSensitive(other)) return false;
        return equalsNameContactCaseSensitive(other);
    }

    /**
     * Null-safe via StringUtils.equals: two null emails count as equal, but null against an empty
     * string does not.
     */
    public boolean equalsNameContactCaseSensitive(EcomBillingInfo other) {
        if (other == null) return false;
        return StringUtils.equals(firstName, other.firstName) &&
                StringUtils.equals(lastName, other.lastName) &&
                StringUtils.equals(email, other.email) &&
                StringUtils.equals(phone, other.phone);
    }

    /**
     * Same output as the base getAddressString, so callers can still get the street text alone
     * after this class overrides that method to add a name.
     */
    public String getAddressStringWithoutName() {
        if (StringUtils2.isEmpty(line1)) {
            return null;
        }

        return AddressFormatter.join(
                line1,
                line2,
                AddressFormatter.joinWithSpace(
                        city,
                        AddressFormatter.firstNonEmpty(
                                stateOrProvince,
                                postalCode
                        )
                )
        );
    }

    /**
     * Joins email and phone through AddressFormatter.join, which decides the separator and the
     * handling of empty parts.
     */
    public String getContactInfoString() {
        return AddressFormatter.join(
                email,
                phone
        );
    }

    /**
     * Puts the firstNonEmpty of firstName then lastName ahead of the contact string.
     */
    public String getPickupContactString() {
        return AddressFormatter.join(
                AddressFormatter.firstNonEmpty(
                        firstName,
                        lastName
                ),
                getContactInfoString()
        );
    }

    /**
     * Prefixes the street text with the firstNonEmpty of firstName and lastName; a missing line1
     * still returns null before any name is used.
     */
    @Override
    public String getAddressString() {
        if (StringUtils2.isEmpty(line1)) {
            return null;
        }

        return AddressFormatter.join(
                AddressFormatter.firstNonEmpty(firstName, lastName),
                getAddressStringWithoutName()
        );
    }

    /**
     * All four name and contact fields must be non-empty and hasAddressFields must hold; middle
     * initial, alternate phone, line2 and country are not required.
     */
    public boolean hasMandatoryFields() {
        return !StringUtils2.isEmpty(firstName) &&
                !StringUtils2.isEmpty(lastName) &&
                !StringUtils2.isEmpty(phone) &&
                !StringUtils2.isEmpty(email) &&
                hasAddressFields();
    }

    /**
     * @return True if line1, postal code, state and city are all non-empty.
     */
    public boolean hasAddressFields() {
        return !StringUtils2.isEmpty(line1) &&
                !StringUtils2.isEmpty(postalCode) &&
                !StringUtils2.isEmpty(stateOrProvince) &&
                !StringUtils2.isEmpty(city);
    }

    @Override
    public String toString() {
        // Appends the base toString, so the output holds names, contact fields, middle initial,
        // the five street fields and country.
        return getClass().getSimpleName() + "{" +
                "email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", middleInitial='" + middleInitial + '\'' +
                " " + super.toString() +
                '}';
    }
}
