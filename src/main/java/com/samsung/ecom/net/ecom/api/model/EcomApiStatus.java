/*
 * Gson model of a call's success flag; the Boolean is boxed, so an absent field stays null and
 * toString prints null.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomApiStatus {

    @SerializedName("success")
    public Boolean isSuccess;

    @Override
    public String toString() {
        return "EcomApiStatus{" +
                "isSuccess=" + isSuccess +
                '}';
    }
}
