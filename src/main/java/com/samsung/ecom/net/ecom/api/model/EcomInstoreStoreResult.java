package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import ra.c_2;

/**
 * The single stores list is itself marked Optional.
 */
public class EcomInstoreStoreResult implements OptionalAttribute {
    @Optional
    @c_2("stores")
    public List<EcomInstoreStore> stores;
}
