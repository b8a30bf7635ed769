/*
 * Two per-carrier string values, one field for each carrier.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonProductDetailsCarriers {

    public String tmobile;
    public String sprint;

}
