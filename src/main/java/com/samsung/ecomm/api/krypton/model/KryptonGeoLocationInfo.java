/*
 * Plain pair of primitive coordinates; unlike the boxed geo types, a missing value reads as 0.0.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonGeoLocationInfo {
    public double lat;
    public double lon;
}
