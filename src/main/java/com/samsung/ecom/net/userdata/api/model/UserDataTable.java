/*
 * Names the server tables that hold user data. Gson writes each constant as its lowercase
 * SerializedName, such as "searchhistory".
 */
package com.samsung.ecom.net.userdata.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum UserDataTable {
    @Expose
    @SerializedName("history")
    HISTORY,
    @Expose
    @SerializedName("wishlist")
    WISHLIST,
    @Expose
    @SerializedName("searchhistory")
    SEARCH_HISTORY,
}
