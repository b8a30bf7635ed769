package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartUserAuthInfo;

import ra.c_2;

public class EcomCartUserInfo {
    @c_2("user_id")
    public String userId;

    @c_2("visitor_id")
    public String visitorId;

    @c_2("source_app_id")
    public String sourceAppId;

    @c_2("store_id")
    public String storeId;

    @c_2("store_auth_code")
    public String storeAuthCode;

    @c_2("store_type")
    public String storeType;

    @c_2("store_segment")
    public String storeSegment;

    @c_2("market_id")
    public String marketId;

    @c_2("locale")
    public String locale;

    /**
     * Birth date kept as a raw string; nothing here parses it.
     */
    @c_2("dob")
    public String dob;

    @c_2("auth_info")
    public EcomCartUserAuthInfo userAuthInfo;

    @c_2("place_of_birth")
    public String placeOfBirth;

    @c_2("device_attributes")
    public EcomDeviceAttributes deviceAttributes;

    @c_2("birth_postal_code")
    public String birthPostalCode;

    /**
     * A String, not a boolean, so compare it as text.
     */
    @c_2("is_logged_in")
    public String isLoggedIn;

    @c_2("b2b_account_status")
    public String b2bAccountStatus;

    @c_2("identity_id")
    public String identityId;

    @c_2("vat_number")
    public String vatNumber;

    @c_2("vat_approval_status")
    public String vatApprovalStatus;

    /**
     * The threshold amount is a String and must be parsed before it can be used in maths.
     */
    @c_2("vat_reversal_threshold_amount")
    public String vatReversalThresholdAmount;

    /**
     * Both flags are primitives and default to false, never null.
     */
    @c_2("epp_verified")
    public boolean eppVerified;

    @c_2("is_epp_auth_required")
    public boolean isEppAuthRequired;
}
