/*
 * Two strings holding the top and bottom background colour values.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonSalesPitchBgColor {

    /* top */
    public String top;

    /* bottom */
    public String bottom;
}
