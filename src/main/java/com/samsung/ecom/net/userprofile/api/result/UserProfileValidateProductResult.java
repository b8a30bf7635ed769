package com.samsung.ecom.net.userprofile.api.result;

import java.io.Serializable;
import java.util.List;

import json.JsonField;
import json.JsonName;

/**
 * Same keys as UserProfileRegisterProductResult, except serviceTypes holds strings; no
 * serialVersionUID, so field changes alter the computed serial version.
 */
public class UserProfileValidateProductResult implements Serializable {

    @JsonField
    @JsonName("deviceType")
    public String deviceType;

    @JsonField
    @JsonName("EOL")
    public String eol;

    @JsonField
    @JsonName("inWarranty")
    public String inWarranty;

    @JsonField
    @JsonName("title")
    public String title;

    @JsonField
    @JsonName("consumerUrl")
    public String consumerUrl;

    @JsonField
    @JsonName("imeiOrSerial")
    public String imeiOrSerial;

    @JsonField
    @JsonName("warrantyDate")
    public String warrantyDate;

    @JsonField
    @JsonName("number")
    public String number;

    @JsonField
    @JsonName("supportPath")
    public String supportPath;

    @JsonField
    @JsonName("modelCode")
    public String modelCode;

    @JsonField
    @JsonName("isRecalled")
    public String isRecalled;

    @JsonField
    @JsonName("imageUrl")
    public String imageUrl;

    @JsonField
    @JsonName("serviceTypes")
    public List<String> serviceTypes;

    @JsonField
    @JsonName("warrantyType")
    public String warrantyType;

    @JsonField
    @JsonName("subType")
    public String subType;

    @JsonField
    @JsonName("recallURL")
    public String recallURL;

    @JsonField
    @JsonName("symptomPilot")
    public String symptomPilot;


    /**
     * Lists all seventeen fields in declaration order; a null serviceTypes prints as bare null,
     * other nulls as 'null'.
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
