package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import ra.c_2;

/**
 * Every field is marked Optional, and the annotation values are capitalised (Id, LocationType).
 */
public class EcomInstoreStore implements OptionalAttribute {

    @Optional
    @c_2("Id")
    public String id;

    @Optional
    @c_2("LocationType")
    public String locationType;

    /**
     * Despite its name, price carries the LocationSubType entry, not an amount.
     */
    @Optional
    @c_2("LocationSubType")
    public String price;

    @Optional
    @c_2("Address")
    public EcomInstoreStoreAddress address;


}
