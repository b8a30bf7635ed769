package com.samsung.ecom.net.userprofile.api.result;

import java.util.List;

import json.JsonField;
import json.JsonName;

/**
 * Product registration details; every scalar is kept as a string, including flags such as
 * inWarranty and isRecalled.
 */
public class UserProfileRegisterProductResult {

    @JsonField
    @JsonName("deviceType")
    public String deviceType;

    @JsonField
    @JsonName("subType")
    public String subType;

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
    @JsonName("recallURL")
    public String recallURL;

    @JsonField
    @JsonName("symptomPilot")
    public String symptomPilot;

    @JsonField
    @JsonName("imageUrl")
    public String imageUrl;

    /**
     * Here service types are objects with a type and link, whereas both validate-product classes
     * hold plain strings.
     */
    @JsonField
    @JsonName("serviceTypes")
    public List<UserProfileProductServiceType> serviceTypes;

    @JsonField
    @JsonName("warrantyType")
    public String warrantyType;
}
