/*
 * One store entry with capitalized JSON keys, every field marked with the project's Optional
 * annotation.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class EcomInstoreStore implements OptionalAttribute {

    @Optional
    @SerializedName("Id")
    public String id;

    @Optional
    @SerializedName("LocationType")
    public String locationType;

    /**
     * The LocationSubType key is read into a field named price.
     */
    @Optional
    @SerializedName("LocationSubType")
    public String price;

    @Optional
    @SerializedName("Address")
    public EcomInstoreStoreAddress address;


}
