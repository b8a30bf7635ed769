/*
 * Serializable answer about a serial number or IMEI. The public fields are filled from JSON,
 * isValid exposes valid, and toString lists every field by reflection.
 */
package com.samsung.sdkcontentservices.api.product.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/** The registration service's answer on a serial number or IMEI. */
public class ValidateDeviceResponse implements Serializable {
    public boolean valid;
    public String imeiOrSerial;
    public String number;
    public String modelCode;
    public String title;
    public String imageUrl;

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
