package com.samsung.ecom.net.ecom.api.model;

import java.io.Serializable;

import address.AddressFormatter;

import text.StringUtils2;

import ra.c_2;

import strings.StringUtils;

/**
 * Comparisons and formatting use only line1, line2, city, stateOrProvince and postalCode; toString
 * adds country.
 */
public class EcomBaseAddress implements Serializable {

    @c_2(value = "line_1", alternate = "line1")
    public String line1;

    @c_2(value = "line_2", alternate = "line2")
    public String line2;

    @c_2("city")
    public String city;

    @c_2(value = "state", alternate = "state_or_province")
    public String stateOrProvince;

    @c_2("postal_code")
    public String postalCode;

    @c_2("country")
    public String country;

    @c_2("address_id")
    public String addressId;

    @c_2("customer_comment")
    public String customerComment;

    @c_2("type")
    public String type;

    @c_2("store_id")
    public String storeId;

    @c_2("external_reference_id")
    public String externalReferenceId;

    @c_2("latitude")
    public String latitude;

    @c_2("longitude")
    public String longitude;

    @c_2("landmark")
    public String landmark;

    @c_2("relation")
    public String relation;

    @c_2("village")
    public String village;

    @c_2("sub_district")
    public String subDistrict;

    @c_2("district")
    public String district;

    @c_2("municipality")
    public String municipality;

    @c_2("dob")
    public String dob;

    @c_2("address_save")
    public boolean addressSave;

    @c_2("tax_id")
    public String taxId;

    @c_2("is_primary_address")
    public boolean isPrimaryAddress;

    @c_2("same_as_shipping")
    public String sameAsShipping;

    @c_2("label")
    public String label;

    @c_2("title")
    public String title;

    @c_2("request_invoice")
    public String requestInvoice;

    @c_2("payment_company_id")
    public String paymentCompanyId;

    @c_2("same_as_billing")
    public String sameAsBilling;

    @c_2("business_name")
    public String businessName;

    @c_2("display_name")
    public String displayName;

    /**
     * Value of type for shipping addresses.
     */
    public static final String SHIPPING_TYPE = "shipping";

    /**
     * Compares the five street fields ignoring case. Country and every other field are not
     * compared.
     */
    public boolean equalsIgnoreCase(EcomBaseAddress other) {
        if (other == null) return false;
        return StringUtils.equalsIgnoreCase(line1, other.line1) &&
                StringUtils.equalsIgnoreCase(line2, other.line2) &&
                StringUtils.equalsIgnoreCase(city, other.city) &&
                StringUtils.equalsIgnoreCase(stateOrProvince, other.stateOrProvince) &&
                StringUtils.equalsIgnoreCase(postalCode, other.postalCode);
    }

    /**
     * Compares the same five fields as equalsIgnoreCase, but case must match exactly.
     */
    public boolean equalsBaseAddressCaseSensitive(EcomBaseAddress other) {
        if (other == null) return false;
        return StringUtils.equals(line1, other.line1) &&
                StringUtils.equals(line2, other.line2) &&
                StringUtils.equals(city, other.city) &&
                StringUtils.equals(stateOrProvince, other.stateOrProvince) &&
                StringUtils.equals(postalCode, other.postalCode);
    }

    @Override
    public String toString() {
        return "BaseAddress{" +
                "line1='" + line1 + '\'' +
                ", line2='" + line2 + '\'' +
                ", city='" + city + '\'' +
                ", stateOrProvince='" + stateOrProvince + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", country='" + country + '\'' +
                '}';
    }

    public boolean hasValidPostalCode() {
        return AddressFormatter.isValidPostalCode(this.postalCode);
    }

    /**
     * Line2 is considered valid if it is null or is not blank/empty.
     *
     * @return True if line2 is valid;
     */
    public boolean hasValidLine2() {
        // A whitespace-only value such as "  " fails; null and "Apt 4" pass.
        return line2 == null || !StringUtils.isBlank(line2.trim());
    }

    /**
     * Returns null when line1 is empty. Otherwise it joins line1, line2, and the city with the
     * first non-empty of state and postal code.
     */
    public String getAddressString() {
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

}
