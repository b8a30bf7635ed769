/*
 * Identity and context of the cart's user: user and visitor ids, source app, store, market and
 * locale, birth details, auth and device data, business account and VAT status, and EPP flags.
 * Most values are strings copied as-is from the JSON. The two EPP flags are primitives and read
 * false when absent.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartUserAuthInfo;

import com.google.gson.annotations.SerializedName;

public class EcomCartUserInfo {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("visitor_id")
    public String visitorId;

    @SerializedName("source_app_id")
    public String sourceAppId;

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("store_auth_code")
    public String storeAuthCode;

    @SerializedName("store_type")
    public String storeType;

    @SerializedName("store_segment")
    public String storeSegment;

    @SerializedName("market_id")
    public String marketId;

    @SerializedName("locale")
    public String locale;

    @SerializedName("dob")
    public String dob;

    @SerializedName("auth_info")
    public EcomCartUserAuthInfo userAuthInfo;

    @SerializedName("place_of_birth")
    public String placeOfBirth;

    @SerializedName("device_attributes")
    public EcomDeviceAttributes deviceAttributes;

    @SerializedName("birth_postal_code")
    public String birthPostalCode;

    /**
     * A String rather than a boolean, so it must be compared as text.
     */
    @SerializedName("is_logged_in")
    public String isLoggedIn;

    @SerializedName("b2b_account_status")
    public String b2bAccountStatus;

    @SerializedName("identity_id")
    public String identityId;

    @SerializedName("vat_number")
    public String vatNumber;

    @SerializedName("vat_approval_status")
    public String vatApprovalStatus;

    /**
     * The VAT threshold is held as text and needs parsing before any numeric use.
     */
    @SerializedName("vat_reversal_threshold_amount")
    public String vatReversalThresholdAmount;

    /**
     * Both EPP flags default to false when their keys are missing.
     */
    @SerializedName("epp_verified")
    public boolean eppVerified;

    @SerializedName("is_epp_auth_required")
    public boolean isEppAuthRequired;
}
