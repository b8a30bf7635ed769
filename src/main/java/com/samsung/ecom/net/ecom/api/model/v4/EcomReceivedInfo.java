/*
 * Receipt details for devices: the devices and processed-devices lists, failure reason strings,
 * received date, refund amount and staging id, all mapped by Gson. Alongside them sits a set of
 * String constants whose values equal their names. Because failureReasons is a List<String>, its
 * entries can be matched against these constants with equals or a switch.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCurrency;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomReceivedInfo {
    /**
     * Each constant's value is its own name spelled out, so a new reason code needs only a new
     * constant with the same text. As static fields, these constants are skipped by Gson's default
     * settings and never serialized.
     */
    public static final String BLACK_LISTED = "BLACK_LISTED";
    public static final String BOOT_FAILED = "BOOT_FAILED";
    public static final String BRICKED = "BRICKED";
    public static final String COULD_NOT_CLEAN_DATA = "COULD_NOT_CLEAN_DATA";
    public static final String CRACKED_CAMERA_LENS = "CRACKED_CAMERA_LENS";
    public static final String CRACKED_SCREEN = "CRACKED_SCREEN";
    public static final String DEVICE_NOT_ACCEPTED = "DEVICE_NOT_ACCEPTED";
    public static final String DID_NOT_PASS_INSPECTION = "DID_NOT_PASS_INSPECTION";
    public static final String DISPLAY_NOT_FUNCTIONAL = "DISPLAY_NOT_FUNCTIONAL";
    public static final String DOES_NOT_POWER_ON = "DOES_NOT_POWER_ON";
    public static final String ELECTRICAL_CONNECTOR_DAMAGED = "ELECTRICAL_CONNECTOR_DAMAGED";
    public static final String EXCESSIVE_HOUSING_WEAR = "EXCESSIVE_HOUSING_WEAR";
    public static final String EXCESSIVE_SCREEN_WEAR = "EXCESSIVE_SCREEN_WEAR";
    public static final String FACTORY_RESET_SOFTWARE_LOCKS = "FACTORY_RESET_SOFTWARE_LOCKS";
    public static final String FIND_MY_IPHONE_NOT_DISABLED = "FIND_MY_IPHONE_NOT_DISABLED";
    public static final String HAS_HOUSING_DAMAGE = "HAS_HOUSING_DAMAGE";
    public static final String LDI_TRIPPED = "LDI_TRIPPED";
    public static final String LOCKS_ARE_NOT_DISABLED = "LOCKS_ARE_NOT_DISABLED";
    public static final String LOWER_PRECEDENCE_DEVICE = "LOWER_PRECEDENCE_DEVICE";
    public static final String MORE_THAN_NORMAL_WEAR_AND_TEAR = "MORE_THAN_NORMAL_WEAR_AND_TEAR";
    public static final String NO_DEVICE_OR_NOT_A_PHONE = "NO_DEVICE_OR_NOT_A_PHONE";
    public static final String PAST_SHIP_DATE = "PAST_SHIP_DATE";
    public static final String PHYSICALLY_DAMAGED = "PHYSICALLY_DAMAGED";
    public static final String VISUALLY_SPOTTED = "VISUALLY_SPOTTED";
    /**
     * devices and processedDevices share the EcomReceivedDevice type, and either stays null when
     * its key is missing.
     */
    @SerializedName("devices")
    public List<EcomReceivedDevice> devices;
    @SerializedName("failure_reasons")
    public List<String> failureReasons;
    @SerializedName("processed_devices")
    public List<EcomReceivedDevice> processedDevices;
    @SerializedName("received_date")
    public String receivedDate;
    @SerializedName("refund_amount")
    public EcomCurrency refundAmount;
    @SerializedName("staging_id")
    public String stagingId;

    /**
     * An explicit no-argument constructor, which Gson uses to create instances before setting
     * fields.
     */
    public EcomReceivedInfo() {
    }
}
