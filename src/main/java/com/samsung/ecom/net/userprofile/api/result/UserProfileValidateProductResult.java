/*
 * Holds a validated product's details, mapping sixteen JSON keys onto public fields marked with
 * @Expose, so Gson fills them even when set to require that annotation. Its fields and keys match
 * UserProfileValidateProductResponse, and the class is Serializable.
 */
package com.samsung.ecom.net.userprofile.api.result;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileValidateProductResult implements Serializable {

    @Expose
    @SerializedName("deviceType")
    public String deviceType;

    /**
     * The "EOL" key is upper case and must match exactly; "eol" in the JSON would leave this null.
     */
    @Expose
    @SerializedName("EOL")
    public String eol;

    @Expose
    @SerializedName("inWarranty")
    public String inWarranty;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("consumerUrl")
    public String consumerUrl;

    @Expose
    @SerializedName("imeiOrSerial")
    public String imeiOrSerial;

    @Expose
    @SerializedName("warrantyDate")
    public String warrantyDate;

    @Expose
    @SerializedName("number")
    public String number;

    @Expose
    @SerializedName("supportPath")
    public String supportPath;

    @Expose
    @SerializedName("modelCode")
    public String modelCode;

    /**
     * Kept as text, so a JSON true arrives as the string "true" and callers compare strings.
     */
    @Expose
    @SerializedName("isRecalled")
    public String isRecalled;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * Each element must be a JSON string; an object element makes Gson fail to parse.
     */
    @Expose
    @SerializedName("serviceTypes")
    public List<String> serviceTypes;

    @Expose
    @SerializedName("warrantyType")
    public String warrantyType;

    @Expose
    @SerializedName("subType")
    public String subType;

    @Expose
    @SerializedName("recallURL")
    public String recallURL;

    @Expose
    @SerializedName("symptomPilot")
    public String symptomPilot;


    /**
     * Prints every field in declaration order; a missing value shows as null inside quotes, as in
     * title='null'.
     */
    @Override
    public String toString() {
        return "UserProfileValidateProductResult{" +
                "deviceType='" + deviceType + '\'' +
                ", eol='" + eol + '\'' +
                ", inWarranty='" + inWarranty + '\'' +
                ", title='" + title + '\'' +
                ", consumerUrl='" + consumerUrl + '\'' +
                ", imeiOrSerial='" + imeiOrSerial + '\'' +
                ", warrantyDate='" + warrantyDate + '\'' +
                ", number='" + number + '\'' +
                ", supportPath='" + supportPath + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", isRecalled='" + isRecalled + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", serviceTypes=" + serviceTypes +
                ", warrantyType='" + warrantyType + '\'' +
                ", subType='" + subType + '\'' +
                ", recallURL='" + recallURL + '\'' +
                ", symptomPilot='" + symptomPilot + '\'' +
                '}';
    }
}
