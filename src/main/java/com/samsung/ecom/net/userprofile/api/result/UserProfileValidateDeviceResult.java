package com.samsung.ecom.net.userprofile.api.result;

import json.JsonField;
import json.JsonName;

/**
 * Device details from validation; every value, both dates included, is kept as the raw string
 * sent, never parsed.
 */
public class UserProfileValidateDeviceResult {

    @JsonField
    @JsonName("device_name")
    private String mDeviceName;

    /**
     * The JSON key is spelled lookup_up_method; changing the string to match the field name would
     * stop it binding.
     */
    @JsonField
    @JsonName("lookup_up_method")
    private String mLookUpMethod;

    @JsonField
    @JsonName("device_activation_date")
    private String mDeviceActivationDate;

    @JsonField
    @JsonName("model_code")
    private String mModelCode;

    @JsonField
    @JsonName("carrier_info")
    private String mCarrierInfo;

    @JsonField
    @JsonName("gi_date")
    private String mGiDate;

    /**
     * This key alone is camelCase while the others use snake_case, so keep it as written.
     */
    @JsonField
    @JsonName("prdImageURL")
    private String mPrdImageUrl;

    public UserProfileValidateDeviceResult(String deviceName, String lookUpMethod, String deviceActivationDate, String modelCode, String carrierInfo, String giDate, String prdImageUrl) {
        this.mDeviceName = deviceName;
        this.mLookUpMethod = lookUpMethod;
        this.mDeviceActivationDate = deviceActivationDate;
        this.mModelCode = modelCode;
        this.mCarrierInfo = carrierInfo;
        this.mGiDate = giDate;
        this.mPrdImageUrl = prdImageUrl;
    }

    public String getCarrierInfo() {
        return mCarrierInfo;
    }

    public String getDeviceActivationDate() {
        return mDeviceActivationDate;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getGiDate() {
        return mGiDate;
    }

    public String getLookUpMethod() {
        return mLookUpMethod;
    }

    public String getModelCode() {
        return mModelCode;
    }

    public String getPrdImageUrl() {
        return mPrdImageUrl;
    }

    @Override
    public String toString() {
        return "UserProfileGetDeviesResult{" +
                "deviceName=" + mDeviceName +
                "\', lookUpMethod=" + mLookUpMethod +
                "\', deviceActivationDate=" + mDeviceActivationDate +
                "\', modelCode=" + mModelCode +
                "\', carrierInfo=" + mCarrierInfo +
                "\', giDate=" + mGiDate +
                "\', prdImageUrl=" + mPrdImageUrl +
                '}';
    }
}
