package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomTenureInfo {
    @c_2("value")
    public Number value;

    @c_2("unit")
    public String unit;

    @c_2("name")
    public String name;

    public EcomTenureInfo() {

    }

    /**
     * Copy constructor. A null source yields an instance with all three fields null.
     */
    public EcomTenureInfo(EcomTenureInfo info) {
        if (info != null) {
            this.value = info.value;
            this.unit = info.unit;
            this.name = info.name;
        }
    }
}
