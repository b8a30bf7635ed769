package com.samsung.sdkcontentservices.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a platform error happened, as the error body reports it.
 */
public class PlatformErrorContext {
    @SerializedName("requestId")
    @Expose
    public String requestId;
    @SerializedName("path")
    @Expose
    public String path;
}
