/*
 * Holds a validated product's details under the same JSON keys as
 * UserProfileValidateProductResult. Its fields carry only @SerializedName, so a Gson built to
 * exclude fields without @Expose skips every field and leaves each one null. A default Gson fills
 * them all.
 */
package com.samsung.ecom.net.userprofile.api.result;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, so an instance can be written with Java serialization along with its
 * String fields and list.
 */
public class UserProfileValidateProductResponse implements Serializable {

    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("EOL")
    public String eol;

    @SerializedName("inWarranty")
    public String inWarranty;

    @SerializedName("title")
    public String title;

    @SerializedName("consumerUrl")
    public String consumerUrl;

    @SerializedName("imeiOrSerial")
    public String imeiOrSerial;

    @SerializedName("warrantyDate")
    public String warrantyDate;

    @SerializedName("number")
    public String number;

    @SerializedName("supportPath")
    public String supportPath;

    @SerializedName("modelCode")
    public String modelCode;

    @SerializedName("isRecalled")
    public String isRecalled;

    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * Gson expects every element to be a JSON string; an array of link and type objects, as parsed
     * into UserProfileRegisterProductResult, would fail here.
     */
    @SerializedName("serviceTypes")
    public List<String> serviceTypes;

    @SerializedName("warrantyType")
    public String warrantyType;

    @SerializedName("subType")
    public String subType;

    @SerializedName("recallURL")
    public String recallURL;

    @SerializedName("symptomPilot")
    public String symptomPilot;


    /**
     * Lists all sixteen fields; the list prints through its own toString, for example [a, b].
     */
    @Override
    public String toString() {
        return "UserProfileValidateProductResponse{" +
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
