/*
 * Gson maps a value, a unit and a name onto public fields, and a copy constructor duplicates an
 * instance.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomTenureInfo {
    @SerializedName("value")
    public Number value;

    @SerializedName("unit")
    public String unit;

    @SerializedName("name")
    public String name;

    public EcomTenureInfo() {

    }

    /**
     * A null argument yields an empty instance with all fields null. The copy shares the same
     * String and Number objects.
     */
    public EcomTenureInfo(EcomTenureInfo info) {
        if (info != null) {
            this.value = info.value;
            this.unit = info.unit;
            this.name = info.name;
        }
    }
}
