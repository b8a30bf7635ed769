/*
 * Generic response body that Gson maps from the "message", "status" and "data" JSON keys, with T
 * as the payload type each subclass fixes. The fields are private and are set only through the
 * constructor or by deserialization.
 */
package com.samsung.ecom.net.userdata.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDataResult<T> {
    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("status")
    private Boolean mStatus;

    @Expose
    @SerializedName("data")
    private T       mData;

    public UserDataResult(String message, Boolean status, T data) {
        super();
        mMessage = message;
        mStatus  = status;
        mData    = data;
    }

    public T getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it directly can throw; Boolean.TRUE.equals
     * avoids that.
     */
    public Boolean isStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserDataResult{");
        sb.append("mMessage='").append(mMessage).append('\'');
        sb.append(", mStatus=").append(mStatus);
        sb.append(", mData=").append(mData);
        sb.append('}');
        return sb.toString();
    }
}
