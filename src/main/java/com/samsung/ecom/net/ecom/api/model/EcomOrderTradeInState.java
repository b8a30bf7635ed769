/*
 * Gson model of one traded-in device's condition report: string identifiers plus boolean
 * inspection flags, each bound to a snake_case JSON key by its annotation. Every flag is a
 * primitive boolean, so a key missing from the response reads as false, the same as an explicit
 * false.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInState {

    @SerializedName("sku")
    public String sku;

    @SerializedName("device")
    public String device;

    @SerializedName("classification")
    public String classification;

    @SerializedName("data_clean")
    public boolean dataClean;

    @SerializedName("powers_on")
    public boolean powersOn;

    @SerializedName("inspection_pass")
    public boolean inspectionPass;

    /**
     * Phrased in the negative, unlike inspectionPass and blackListPass, so check its sense before
     * combining it with those flags.
     */
    @SerializedName("is_locks_not_disabled")
    public boolean isLocksNotDisabled;

    @SerializedName("black_list_pass")
    public boolean blackListPass;

    @SerializedName("cracked_screen")
    public boolean crackedScreen;

    @SerializedName("physical_damage")
    public boolean physicalDamage;

    @SerializedName("visual_spotless")
    public boolean visualSpotless;

    @SerializedName("normal_wear_tear")
    public boolean normalWearTear;

    @SerializedName("us_version")
    public boolean usVersion;

    @SerializedName("bricked")
    public boolean bricked;

    @SerializedName("has_cracked_camera_lens")
    public boolean hasCrackedCameraLens;

    @SerializedName("imei")
    public String imei;

    @SerializedName("find_my_iphone_disabled")
    public boolean findMyIPhoneDisabled;
}
