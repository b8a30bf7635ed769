package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomProp65Warning {
    @SerializedName("mobile")
    public String mobile;

    /**
     * The JSON key contains a slash, which no Java identifier can, so the field uses an
     * underscore.
     */
    @SerializedName("vd/ha")
    public String vd_ha;

}
