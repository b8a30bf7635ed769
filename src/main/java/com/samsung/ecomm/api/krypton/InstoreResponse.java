package com.samsung.ecomm.api.krypton;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

/**
 * GSON model object for instore API response
 */
public class InstoreResponse {
    /**
     * A HashMap, so the iteration order of the stores is not preserved.
     */
    @SerializedName("instore_config")
    public HashMap<String, InstoreInfo> instoreInfoMap;
}
