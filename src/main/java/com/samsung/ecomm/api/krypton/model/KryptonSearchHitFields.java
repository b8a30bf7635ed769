/*
 * Fields of one search hit; toString joins modelcode and name with a newline.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonSearchHitFields {
    /* model code */
    public String modelcode;

    /* model name */
    public String name;

    public String type;

    @Override
    public String toString() {
        return modelcode + "\n" + name;
    }
}
