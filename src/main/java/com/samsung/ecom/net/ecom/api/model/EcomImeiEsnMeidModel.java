package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Unlike most models here, the annotation values are upper case: IMEI, ESN and MEID.
 */
public class EcomImeiEsnMeidModel {

    @c_2("IMEI")
    public String imei;

    @c_2("ESN")
    public String esn;

    @c_2("MEID")
    public String meid;

    @Override
    public String toString() {
        // Uses getSimpleName, so subclasses print their own class name.
        return this.getClass().getSimpleName() + "{" +
                "imei='" + imei + '\'' +
                ", esn='" + esn + '\'' +
                ", meid='" + meid + '\'' +
                '}';
    }
}
