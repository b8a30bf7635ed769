/*
 * Holds a latitude and longitude pair. Without SerializedName, Gson uses the field names lat and
 * lon as the JSON keys.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomGeoLocationInfo {
    public Double lat;

    /**
     * The no-arg constructor leaves both coordinates null.
     */
    public EcomGeoLocationInfo() {}

    public EcomGeoLocationInfo(Double geoLocationLat, Double geoLocationLon) {
        lat = geoLocationLat;
        lon = geoLocationLon;
    }

    public Double lon;
}
