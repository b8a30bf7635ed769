package com.samsung.ecom.net.userprofile.api.result;

import java.io.Serializable;

import json.JsonField;
import json.JsonName;

public class RegisteredDevice implements Serializable {

    @JsonField
    @JsonName("modelCode")
    public String mdlcd;
    @JsonField
    @JsonName("modelName")
    public String modelName;
    @JsonField
    @JsonName("displayModelName")
    public String prdDisplayname;
    @JsonField
    @JsonName("imageURL")
    public String productGroupIconPath;
    @JsonField
    @JsonName("serial")
    public String serial;

}
