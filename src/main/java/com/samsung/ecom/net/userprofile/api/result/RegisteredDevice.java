/*
 * Holds one registered product as read from JSON, with each public field filled by Gson from the
 * key named in its annotation.
 */
package com.samsung.ecom.net.userprofile.api.result;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredDevice implements Serializable {

    /**
     * mdlcd receives the "modelCode" key; the field name and the JSON key differ, so renaming the
     * field leaves parsing unchanged while renaming the key breaks it.
     */
    @Expose
    @SerializedName("modelCode")
    public String mdlcd;
    @Expose
    @SerializedName("modelName")
    public String modelName;
    @Expose
    @SerializedName("displayModelName")
    public String prdDisplayname;
    @Expose
    @SerializedName("imageURL")
    public String productGroupIconPath;
    @Expose
    @SerializedName("serial")
    public String serial;

}
