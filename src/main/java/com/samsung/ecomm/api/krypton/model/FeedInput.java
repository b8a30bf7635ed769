/*
 * Builds the request body for a feed call. It carries the app id, the current device, the viewed,
 * liked and owned SKU lists, a cache-clear flag, a uuid and a status. A Gson instance that
 * requires @Expose writes only the exposed fields, each under its @SerializedName key. appId and
 * currentDevice are fixed at construction, while the lists, uuid and status are set afterwards.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecomm.api.krypton.model.base.KryptonTargetingInfo;
import com.samsung.ecomm.api.krypton.targeting.TargetingInfo;
import com.samsung.ecomm.api.krypton.targeting.TargetingInfoAttributes;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedInput implements TargetingInfoAttributes {
    @TargetingInfo
    private KryptonTargetingInfo targetingInfo;
    /**
     * The app id is written inside the body under the key x-ecom-app-id.
     */
    @SerializedName("x-ecom-app-id")
    @Expose
    private final String appId;
    @SerializedName("currentDevice")
    @Expose
    private final String currentDevice;

    @SerializedName("viewedModels")
    @Expose
    private List<KryptonFeedSkuObject> viewedModels;
    @SerializedName("likedModels")
    @Expose
    private List<KryptonFeedSkuObject> likedModels;
    @SerializedName("ownedModels")
    @Expose
    private List<KryptonFeedSkuObject> ownedModels;

    /**
     * Public with no accessor, written as clearESCache, and false unless set.
     */
    @SerializedName("clearESCache")
    @Expose
    public boolean clearESCache;

    @SerializedName("uuid")
    @Expose
    public String uuid;


    @SerializedName("status")
    @Expose
    public String status;

    public FeedInput(String appId, String currentDevice) {
        this.appId = appId;
        this.currentDevice = currentDevice;
    }

    public String getAppId() {
        return appId;
    }

    public String getCurrentDevice() {
        return currentDevice;
    }

    public List<KryptonFeedSkuObject> getLikedModels() {
        return likedModels;
    }

    public List<KryptonFeedSkuObject> getOwnedModels() {
        return ownedModels;
    }

    public String getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    public List<KryptonFeedSkuObject> getViewedModels() {
        return viewedModels;
    }

    /**
     * Replaces all three lists together and keeps the given references. A null argument clears
     * that list, and later changes to a passed list show up in this object.
     */
    public void setModels(List<KryptonFeedSkuObject> viewedModels, List<KryptonFeedSkuObject> likedModels, List<KryptonFeedSkuObject> ownedModels) {
        this.viewedModels = viewedModels;
        this.likedModels = likedModels;
        this.ownedModels = ownedModels;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "FeedInput{" +
                "appId=" + appId +
                 "viewedModels=" + viewedModels+
                 "likedModels="+likedModels+
                 "ownedModels="+ownedModels+
                 "currentDevice="+currentDevice+
                 "uuid="+uuid+
                 "status="+status+
                '}';
    }
}
