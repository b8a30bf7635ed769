/*
 * Holds the product details returned after registering a product. Each public field takes one JSON
 * key through Gson, and every field is text except serviceTypes, which is a list of link and type
 * objects.
 */
package com.samsung.ecom.net.userprofile.api.result;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileRegisterProductResult {

    @Expose
    @SerializedName("deviceType")
    public String deviceType;

    @Expose
    @SerializedName("subType")
    public String subType;

    /**
     * The flag fields EOL, inWarranty and isRecalled arrive as strings, so callers compare their
     * text rather than reading a boolean.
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

    @Expose
    @SerializedName("isRecalled")
    public String isRecalled;

    @Expose
    @SerializedName("recallURL")
    public String recallURL;

    @Expose
    @SerializedName("symptomPilot")
    public String symptomPilot;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * Each element is parsed as a UserProfileProductServiceType object; a missing key leaves null.
     */
    @Expose
    @SerializedName("serviceTypes")
    public List<UserProfileProductServiceType> serviceTypes;

    @Expose
    @SerializedName("warrantyType")
    public String warrantyType;
}
