/*
 * Gson model of an RTC valuation: a status, a chargeback amount, two date strings and a nested
 * state object holding the device's family, name, classification, triage date and boolean
 * inspection flags.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRTCValuation {

    @SerializedName("status")
    public String status;

    @SerializedName("chargeback_amount")
    public EcomCurrency chargebackAmount;

    /**
     * Holds the value of the "received_date" key, a date string, under the field name
     * exchangeDiscount.
     */
    @SerializedName("received_date")
    public String exchangeDiscount;

    @SerializedName("trade_in_completed_date")
    public String tradeInCompletedDate;

    @SerializedName("state")
    public EcomRTCValuationState state;

    /**
     * Non-static inner class, so creating one by hand needs an EcomRTCValuation instance; every
     * flag defaults to false when its key is missing.
     */
    public class EcomRTCValuationState {
        @SerializedName("device_family")
        public String deviceFamily;

        @SerializedName("device")
        public String device;

        @SerializedName("classification")
        public String classification;

        @SerializedName("imm_triage_date")
        public String imm_triage_date;

        @SerializedName("has_cracked_screen")
        public boolean hasCrackedScreen;

        /**
         * Holds the "is_display_not_functional" flag under the field name status; it is not the
         * outer status string.
         */
        @SerializedName("is_display_not_functional")
        public boolean status;

        @SerializedName("has_excessive_screen_Wear")
        public boolean hasExcessiveScreenWear;

        @SerializedName("has_housing_damage")
        public boolean hasHousingDamage;

        @SerializedName("has_excessive_housing_wear")
        public boolean hasExcessiveHousingWear;

        @SerializedName("is_electrical_connector_damaged")
        public boolean isElectricalConnectorDamaged;

        @SerializedName("is_pristine")
        public boolean isPristine;

        @SerializedName("does_not_powers_on_and_off")
        public boolean doesNotPowersOnAndOff;

        @SerializedName("has_cracked_camera_lens")
        public boolean hasCrackedCameraLens;

        @SerializedName("content_not_cleared")
        public boolean contentNotCleared;

        @SerializedName("is_black_listed")
        public boolean isBlackListed;

        @SerializedName("is_boot_failed")
        public boolean isBootFailed;

        @SerializedName("is_locks_not_disabled")
        public boolean isLocksNotDisabled;

        @SerializedName("is_ldi_tripped")
        public boolean isLdiTripped;

    }
}
