package com.samsung.ecom.net.ecom.api.model;

import java.io.Serializable;

import address.AddressFormatter;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class EcomBaseAddress implements Serializable {

    /**
     * Reads line_1 or line1 from JSON, but Gson writes only line_1; line_2 and state follow the
     * same rule.
     */
    @SerializedName(value = "line_1", alternate = "line1")
    public String line1;

    @SerializedName(value = "line_2", alternate = "line2")
    public String line2;

    @SerializedName("city")
    public String city;

    /**
     * Either state or state_or_province fills this field on read.
     */
    @SerializedName(value = "state", alternate = "state_or_province")
    public String stateOrProvince;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("country")
    public String country;

    @SerializedName("address_id")
    public String addressId;

    @SerializedName("customer_comment")
    public String customerComment;

    @SerializedName("type")
    public String type;

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("external_reference_id")
    public String externalReferenceId;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("landmark")
    public String landmark;

    @SerializedName("relation")
    public String relation;

    @SerializedName("village")
    public String village;

    @SerializedName("sub_district")
    public String subDistrict;

    @SerializedName("district")
    public String district;

    @SerializedName("municipality")
    public String municipality;

    @SerializedName("dob")
    public String dob;

    /**
     * Primitive booleans become false when the JSON lacks them, while the String fields stay null.
     */
    @SerializedName("address_save")
    public boolean addressSave;

    @SerializedName("tax_id")
    public String taxId;

    @SerializedName("is_primary_address")
    public boolean isPrimaryAddress;

    @SerializedName("same_as_shipping")
    public String sameAsShipping;

    @SerializedName("label")
    public String label;

    @SerializedName("title")
    public String title;

    @SerializedName("request_invoice")
    public String requestInvoice;

    @SerializedName("payment_company_id")
    public String paymentCompanyId;

    @SerializedName("same_as_billing")
    public String sameAsBilling;

    @SerializedName("business_name")
    public String businessName;

    @SerializedName("display_name")
    public String displayName;

    public static final String SHIPPING_TYPE = "shipping";

    /**
     * Null-safe, case-insensitive match on the five street fields only; country, type, IDs and the
     * rest are ignored. StringUtils treats two nulls as equal, so null line2 matches null line2
     * but not an empty line2.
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
     * Same five fields as equalsIgnoreCase but compared exactly, so "Main St" and "main st" differ
     * here; EcomBillingInfo calls it before comparing its own fields.
     */
    public boolean equalsBaseAddressCaseSensitive(EcomBaseAddress other) {
        if (other == null) return false;
        return StringUtils.equals(line1, other.line1) &&
                StringUtils.equals(line2, other.line2) &&
                StringUtils.equals(city, other.city) &&
                StringUtils.equals(stateOrProvince, other.stateOrProvince) &&
                StringUtils.equals(postalCode, other.postalCode);
    }

    /**
     * Prints only the five street fields plus country.
     */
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

    /**
     * The postal code rule lives entirely in AddressFormatter.isValidPostalCode.
     */
    public boolean hasValidPostalCode() {
        return AddressFormatter.isValidPostalCode(this.postalCode);
    }

    /**
     * Line2 is considered valid if it is null or is not blank/empty.
     *
     * @return True if line2 is valid;
     */
    public boolean hasValidLine2() {
        // The null test must come first, since trim would throw on null; "  " fails as blank after
        // trimming, while "Apt 4" passes.
        return line2 == null || !StringUtils.isBlank(line2.trim());
    }

    public String getAddressString() {
        // Without line1 there is no display string at all, even if city or postal code is set.
        if (StringUtils2.isEmpty(line1)) {
            return null;
        }

        // Joins line1, line2 and a city part, where joinWithSpace combines city with the result of
        // firstNonEmpty over stateOrProvince then postalCode.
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
