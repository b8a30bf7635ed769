/*
 * Wraps cost details; the field has no SerializedName, so Gson uses the key details.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomDeviceCost {

    public EcomCostDetails details;

}
