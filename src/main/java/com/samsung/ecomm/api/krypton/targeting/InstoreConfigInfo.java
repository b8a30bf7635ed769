/*
 * Gson-mapped in-store settings; the boxed instoreMode stays null when absent.
 */
package com.samsung.ecomm.api.krypton.targeting;

import com.google.gson.annotations.SerializedName;

public class InstoreConfigInfo {

    @SerializedName("instore_mode") public Boolean instoreMode;
    @SerializedName("instore_id") public String instoreId;

}
