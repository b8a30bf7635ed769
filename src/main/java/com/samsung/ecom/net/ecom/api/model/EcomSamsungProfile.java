/*
 * Gson model for an account profile: a login id, an external reference id and a nested contact and
 * address model. It also has a toString for logging.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSamsungProfile {

    @SerializedName("login_id")
    public String loginId;

    @SerializedName("external_reference_id")
    public String externalReferenceId;

    @SerializedName("profile")
    public EcomEmailPhoneFirstNameLastNameLine1Line2CityStateOrProvincePostalCodeCountryLocaleModel profile;

    public EcomSamsungProfile() {
    }

    /**
     * Includes the nested profile's own toString output. Any null field prints as the word null.
     */
    @Override
    public String toString() {
        return "SamsungProfile{" +
                "loginId='" + loginId + '\'' +
                ", externalReferenceId='" + externalReferenceId + '\'' +
                ", profile=" + profile +
                '}';
    }
}
