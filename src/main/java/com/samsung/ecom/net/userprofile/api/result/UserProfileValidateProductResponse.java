package com.samsung.ecom.net.userprofile.api.result;

import java.io.Serializable;
import java.util.List;

import json.JsonName;

public class UserProfileValidateProductResponse implements Serializable {

    @JsonName("deviceType")
    public String deviceType;

    @JsonName("EOL")
    public String eol;

    @JsonName("inWarranty")
    public String inWarranty;

    @JsonName("title")
    public String title;

    @JsonName("consumerUrl")
    public String consumerUrl;

    @JsonName("imeiOrSerial")
    public String imeiOrSerial;

    @JsonName("warrantyDate")
    public String warrantyDate;

    @JsonName("number")
    public String number;

    @JsonName("supportPath")
    public String supportPath;

    @JsonName("modelCode")
    public String modelCode;

    @JsonName("isRecalled")
    public String isRecalled;

    @JsonName("imageUrl")
    public String imageUrl;

    /**
     * Service types are plain strings here, not UserProfileProductServiceType objects.
     */
    @JsonName("serviceTypes")
    public List<String> serviceTypes;

    @JsonName("warrantyType")
    public String warrantyType;

    @JsonName("subType")
    public String subType;

    @JsonName("recallURL")
    public String recallURL;

    @JsonName("symptomPilot")
    public String symptomPilot;


    /**
     * Null strings print inside quotes, so a missing title shows as title='null'; serviceTypes
     * prints unquoted.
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
