/*
 * Holds the details returned when a device is validated. Gson maps snake_case keys such as
 * "device_name" and "model_code", plus the camelCase "prdImageURL", onto seven private String
 * fields. The getters return those values unchanged, and toString joins them into one line for
 * logging.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileValidateDeviceResult {

    @Expose
    @SerializedName("device_name")
    private String mDeviceName;

    /**
     * Bound to the key "lookup_up_method" exactly; a response spelled differently leaves this
     * null.
     */
    @Expose
    @SerializedName("lookup_up_method")
    private String mLookUpMethod;

    /**
     * Dates are kept as raw strings, and this class neither parses nor checks their format.
     */
    @Expose
    @SerializedName("device_activation_date")
    private String mDeviceActivationDate;

    @Expose
    @SerializedName("model_code")
    private String mModelCode;

    @Expose
    @SerializedName("carrier_info")
    private String mCarrierInfo;

    @Expose
    @SerializedName("gi_date")
    private String mGiDate;

    /**
     * Takes "prdImageURL" with capital URL, unlike the snake_case keys above, so that exact casing
     * is required.
     */
    @Expose
    @SerializedName("prdImageURL")
    private String mPrdImageUrl;

    /**
     * Arguments go in field declaration order; all are Strings, so a swapped pair compiles and is
     * stored in the wrong field.
     */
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
        // Builds one line from all seven fields in declaration order; null fields print as null.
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
