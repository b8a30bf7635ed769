/*
 * Condition report for one device: imei, device string, a classification, and boolean checks such
 * as cracked screen, housing damage, ldi, blacklist and boot failure.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomValuationState {

    /**
     * imei and device have no annotation, so their JSON keys are the field names.
     */
    public String imei;

    public String device;

    /**
     * Every flag is a primitive boolean, so a check missing from the JSON reads as false and
     * cannot be told apart from an explicit false.
     */
    @SerializedName("is_display_not_functional")
    public boolean isDisplayNotFunctional;

    @SerializedName("has_cracked_screen")
    public boolean hasCrackedScreen;

    @SerializedName("has_housing_damage")
    public boolean hasHousingDamage;

    @SerializedName("classification")
    public String classification;

    @SerializedName("is_pristine")
    public boolean isPristine;

    @SerializedName("content_not_cleared")
    public boolean contentNotCleared;

    @SerializedName("is_locks_not_disabled")
    public boolean isLocksNotDisabled;

    @SerializedName("does_not_powers_on_and_off")
    public boolean doesNotPowersOnAndOff;

    @SerializedName("is_ldi_tripped")
    public boolean isLdiTripped;

    @SerializedName("has_excessive_housing_wear")
    public boolean hasExcessiveHousingWear;

    @SerializedName("has_excessive_screen_wear")
    public boolean hasExcessiveScreenWear;

    @SerializedName("has_cracked_camera_lens")
    public boolean hasCrackedCameraLens;

    @SerializedName("is_electrical_connector_damaged")
    public boolean isElectricalConnectorDamaged;

    @SerializedName("is_black_listed")
    public boolean isBlackListed;

    @SerializedName("is_boot_failed")
    public boolean isBootFailed;

}
