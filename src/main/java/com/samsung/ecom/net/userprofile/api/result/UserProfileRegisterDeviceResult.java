/*
 * Wraps the status text of a device registration and turns it into a boolean.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileRegisterDeviceResult {

    /**
     * Kept as a String, unlike the boolean status in other results, because isStatus compares its
     * text.
     */
    @Expose
    @SerializedName("status")
    private String mStatus;

    public UserProfileRegisterDeviceResult(String status) {
        this.mStatus = status;
    }

    /**
     * Returns true only when the value equals "success" exactly: null gives false, and so does
     * "SUCCESS", because equals is case-sensitive.
     */
    public boolean isStatus() {
        boolean status = false;
        if (mStatus != null) {
            status = mStatus.equals("success");
        }
        return status;
    }

    @Override
    public String toString() {
        return "UserProfileGetDevicesResult{" +
                ", status=" + mStatus +
                '}';
    }
}
