/*
 * Request-style object carrying the user's viewed, liked and owned models and the current device,
 * with an app id under the x-ecom-app-id key. Every field is final and marked @Expose, so a Gson
 * built to serialize only exposed fields still writes all five. The lists are stored as passed and
 * are not copied, so later changes by the caller show through the getters.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KryptonForYouInput
{
    @Expose
    @SerializedName(value = "x-ecom-app-id")
    private final String appId;

    @Expose
    @SerializedName(value = "viewedModels")
    private final List<KryptonForYouSkuObject> viewedModels;

    @Expose
    @SerializedName(value = "likedModels")
    private final List<KryptonForYouSkuObject> likedModels;

    @Expose
    @SerializedName(value = "ownedModels")
    private final List<KryptonForYouSkuObject> ownedModels;

    @Expose
    @SerializedName(value = "currentDevice")
    private final String currentDevice;

    /**
     * Null lists or strings are accepted as they are, and Gson by default leaves null fields out
     * when it serializes.
     */
    public KryptonForYouInput(String appId, List<KryptonForYouSkuObject> viewedModels, List<KryptonForYouSkuObject> likedModels, List<KryptonForYouSkuObject> ownedModels, String currentDevice)
    {
        this.appId = appId;
        this.viewedModels = viewedModels;
        this.likedModels = likedModels;
        this.ownedModels = ownedModels;
        this.currentDevice = currentDevice;
    }

    public String getAppId()
    {
        return appId;
    }

    public List<KryptonForYouSkuObject> getViewedModels()
    {
        return viewedModels;
    }

    public List<KryptonForYouSkuObject> getLikedModels()
    {
        return likedModels;
    }

    public List<KryptonForYouSkuObject> getOwnedModels()
    {
        return ownedModels;
    }

    public String getCurrentDevice()
    {
        return currentDevice;
    }

    @Override
    public String toString()
    {
        // Only the values separate the labels, so appId=a and an empty viewed list print as
        // appId=aviewedModels=[].
        return "KryptonForYouInput{" +
                "appId=" + appId +
                "viewedModels=" + viewedModels +
                "likedModels=" + likedModels +
                "ownedModels=" + ownedModels +
                "currentDevice=" + currentDevice +
                "}";
    }
}
