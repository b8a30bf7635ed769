/*
 * Holds one postal address as a row id plus eight nullable strings, and turns it into text in
 * three ways. getAddressString builds its result through AddressFormatter. toString joins six
 * fields with newlines. toStringDisplay skips empty fields. Equality and hashing compare address
 * content, not the id.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import android.text.TextUtils;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.Objects;

import address.AddressFormatter;

public class BaseAddress extends DBEntity {

    private Long id;
    private String baseAddressLine1;
    private String baseAddressLine2;
    private String baseAddressCity;
    private String baseAddressStateOrProvince;
    private String baseAddressPostalCode;
    private String baseAddressCountry;
    private String baseAddressDOB;
    private String baseAddressStoreId;

    public BaseAddress() {
    }

    public BaseAddress(Long id) {
        this.id = id;
    }

    public BaseAddress(Long id, String baseAddressLine1, String baseAddressLine2, String baseAddressCity, String baseAddressStateOrProvince, String baseAddressPostalCode, String baseAddressCountry, String baseAddressDOB, String baseAddressStoreId) {
        this.id = id;
        this.baseAddressLine1 = baseAddressLine1;
        this.baseAddressLine2 = baseAddressLine2;
        this.baseAddressCity = baseAddressCity;
        this.baseAddressStateOrProvince = baseAddressStateOrProvince;
        this.baseAddressPostalCode = baseAddressPostalCode;
        this.baseAddressCountry = baseAddressCountry;
        this.baseAddressDOB = baseAddressDOB;
        this.baseAddressStoreId = baseAddressStoreId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBaseAddressLine1() {
        return baseAddressLine1;
    }

    public void setBaseAddressLine1(String baseAddressLine1) {
        this.baseAddressLine1 = baseAddressLine1;
    }

    public String getBaseAddressLine2() {
        return baseAddressLine2;
    }

    public void setBaseAddressLine2(String baseAddressLine2) {
        this.baseAddressLine2 = baseAddressLine2;
    }

    public String getBaseAddressCity() {
        return baseAddressCity;
    }

    public void setBaseAddressCity(String baseAddressCity) {
        this.baseAddressCity = baseAddressCity;
    }

    public String getBaseAddressStateOrProvince() {
        return baseAddressStateOrProvince;
    }

    public void setBaseAddressStateOrProvince(String baseAddressStateOrProvince) {
        this.baseAddressStateOrProvince = baseAddressStateOrProvince;
    }

    public String getBaseAddressPostalCode() {
        return baseAddressPostalCode;
    }

    public void setBaseAddressPostalCode(String baseAddressPostalCode) {
        this.baseAddressPostalCode = baseAddressPostalCode;
    }

    public String getBaseAddressCountry() {
        return baseAddressCountry;
    }

    public void setBaseAddressCountry(String baseAddressCountry) {
        this.baseAddressCountry = baseAddressCountry;
    }

    public String getBaseAddressDOB() {
        return baseAddressDOB;
    }

    public void setBaseAddressDOB(String baseAddressDOB) {
        this.baseAddressDOB = baseAddressDOB;
    }

    public String getBaseAddressStoreId() {
        return baseAddressStoreId;
    }

    public void setBaseAddressStoreId(String baseAddressStoreId) {
        this.baseAddressStoreId = baseAddressStoreId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        BaseAddress that = (BaseAddress) o;
        // Compares seven fields and ignores id and baseAddressStoreId. Two rows with different ids
        // but the same address lines, city, state, postal code, country and DOB are therefore
        // equal. The getClass check above means an instance of a subclass never equals a plain
        // BaseAddress.
        return Objects.equals(baseAddressLine1, that.baseAddressLine1) &&
                Objects.equals(baseAddressLine2, that.baseAddressLine2) &&
                Objects.equals(baseAddressCity, that.baseAddressCity) &&
                Objects.equals(baseAddressStateOrProvince, that.baseAddressStateOrProvince) &&
                Objects.equals(baseAddressPostalCode, that.baseAddressPostalCode) &&
                Objects.equals(baseAddressCountry, that.baseAddressCountry) &&
                Objects.equals(baseAddressDOB, that.baseAddressDOB);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects hash alike. Adding a
        // field to one method requires adding it to the other.
        return Objects.hash(baseAddressLine1, baseAddressLine2, baseAddressCity,
                baseAddressStateOrProvince, baseAddressPostalCode, baseAddressCountry, baseAddressDOB);
    }

    public String getAddressString() {
        // Country, DOB and store id play no part in this string.
        String addressLine1 = getBaseAddressLine1();
        String addressLine2 = getBaseAddressLine2();
        String cityStateZip = getBaseAddressCity();
        String stateAndZip = getBaseAddressStateOrProvince();
        String postalCode = getBaseAddressPostalCode();

        // The local names do not match their contents at first: cityStateZip starts as the city
        // and stateAndZip as the state. Here the state and postal code are combined first. That
        // result is then joined with the city, and finally with both address lines.
        stateAndZip = AddressFormatter.stateZip(stateAndZip, postalCode);
        cityStateZip = AddressFormatter.cityLine(cityStateZip, stateAndZip);
        return AddressFormatter.join(addressLine1, addressLine2, cityStateZip);
    }

    private void appendLine(String value, String append, StringBuilder builder) {

        // TextUtils.isEmpty is true for null or a zero-length string. In either case neither the
        // value nor its separator is added, so missing fields leave no stray separator of their
        // own.
        if (!TextUtils.isEmpty(value)) {
            builder.append(value);
            builder.append(append);
        }

    }


    @Override
    public String toString() {
        // Null fields appear as the text "null", since Java string concatenation converts them
        // that way. Empty fields still leave their newline.
        return baseAddressLine1 + "\n" +
                baseAddressLine2 + "\n" +
                baseAddressCity + "\n" +
                baseAddressStateOrProvince + "\n" +
                baseAddressPostalCode + "\n" +
                baseAddressCountry;
    }


    public String toStringDisplay(boolean displayCountry) {

        StringBuilder builder = new StringBuilder();

        // Example: line1 "1 Main", line2 empty, city "Austin", state "TX", postal code "78701".
        // This gives "1 Main\nAustin, TX 78701", and with displayCountry and country "US" it gives
        // "1 Main\nAustin, TX 78701\nUS".
        appendLine(baseAddressLine1, "\n", builder);
        appendLine(baseAddressLine2, "\n", builder);
        appendLine(baseAddressCity, ", ", builder);
        appendLine(baseAddressStateOrProvince, " ", builder);

        // The postal code's separator depends on whether a country line follows: a newline when
        // the country is shown, nothing when it is not. Each separator is attached only when its
        // own field is non-empty.
        if (displayCountry) {
            appendLine(baseAddressPostalCode, "\n", builder);
            appendLine(baseAddressCountry, "", builder);
        } else {
            appendLine(baseAddressPostalCode, "", builder);
        }

        return builder.toString();
    }

}
