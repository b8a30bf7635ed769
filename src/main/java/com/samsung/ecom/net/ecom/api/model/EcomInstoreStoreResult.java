/*
 * Top-level store search result: the stores list, each entry an EcomInstoreStore, null when the
 * key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomInstoreStoreResult implements OptionalAttribute {
    @Optional
    @SerializedName("stores")
    public List<EcomInstoreStore> stores;
}
