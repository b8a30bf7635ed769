/*
 * Describes one offer or discount share, with its money amounts held as Number so Gson can read
 * any numeric JSON. add folds another split into this one, scaling each amount and merging trigger
 * lists by id. The copy constructor builds an independent copy with every amount turned into a
 * Float. Both go through floatValue, so a Long or Double input comes out with Float precision.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomTriggerInfo;
import com.samsung.ecom.net.ecom.api.model.v4.EcomValueSplit;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomSplit {

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("offer_name")
    public String offerName;

    /**
     * Counted in whole points as a long; add sums it without applying the scale.
     */
    @SerializedName("reward_points")
    public long rewardPoints;

    @SerializedName("discount_mode")
    public String discountMode;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("id")
    public String id;

    /**
     * Any Number subtype may be held here; add and the copy constructor replace it with a Float
     * whenever they set it.
     */
    @SerializedName("value")
    public Number value;

    @SerializedName("non_taxed_value")
    public Number nonTaxedValue;

    @SerializedName("value_split")
    public EcomValueSplit valueSplit;

    @SerializedName("discount_type")
    public String discountType;

    @SerializedName("delayed_gratification_value")
    public Number delayedGratificationValue;

    @SerializedName("max_delayed_gratification_value")
    public Number maxDelayedGratificationValue;

    @SerializedName("trigger_code")
    public String triggerCode;

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("inventory_buckets")
    public List<String> inventoryBuckets;

    @SerializedName("delayed_gratification_monthly_value")
    public Number delayedGratificationMonthlyValue;

    @SerializedName("total")
    public Number total;

    @SerializedName("triggers")
    public List<EcomTriggerInfo> triggers;

    public EcomSplit() {

    }

    /**
     * Adds addedSplit's amounts into this split, for value, nonTaxedValue and the three
     * delayed-gratification amounts. Each becomes this amount plus the added amount times scale,
     * or just the scaled added amount when this one is null, and stays unchanged when the added
     * one is null. With value 10, added value 4 and scale 0.5, the result is 12.0f. total, the
     * identifiers and inventoryBuckets are untouched, and a null addedSplit changes nothing.
     */
    public void add(EcomSplit addedSplit, float scale){
        if (addedSplit == null){
            return;
        }
        this.rewardPoints += addedSplit.rewardPoints;

        if (this.value == null && addedSplit.value != null) {
            this.value = addedSplit.value.floatValue() * scale;
        } else if (addedSplit.value != null) {
            this.value = this.value.floatValue() + (addedSplit.value.floatValue() * scale);
        }

        if (this.nonTaxedValue == null && addedSplit.nonTaxedValue != null) {
            this.nonTaxedValue = addedSplit.nonTaxedValue.floatValue() * scale;
        } else if (addedSplit.nonTaxedValue != null) {
            this.nonTaxedValue = this.nonTaxedValue.floatValue() + (addedSplit.nonTaxedValue.floatValue() * scale);
        }

        if (this.delayedGratificationValue == null && addedSplit.delayedGratificationValue != null) {
            this.delayedGratificationValue = addedSplit.delayedGratificationValue.floatValue() * scale;
        } else if (addedSplit.delayedGratificationValue != null) {
            this.delayedGratificationValue = this.delayedGratificationValue.floatValue() + (addedSplit.delayedGratificationValue.floatValue() * scale);
        }

        if (this.maxDelayedGratificationValue == null && addedSplit.maxDelayedGratificationValue != null) {
            this.maxDelayedGratificationValue = addedSplit.maxDelayedGratificationValue.floatValue() * scale;
        } else if (addedSplit.maxDelayedGratificationValue != null) {
            this.maxDelayedGratificationValue = this.maxDelayedGratificationValue.floatValue() + (addedSplit.maxDelayedGratificationValue.floatValue() * scale);
        }

        if (this.delayedGratificationMonthlyValue == null && addedSplit.delayedGratificationMonthlyValue != null) {
            this.delayedGratificationMonthlyValue = addedSplit.delayedGratificationMonthlyValue.floatValue() * scale;
        } else if (addedSplit.delayedGratificationMonthlyValue != null) {
            this.delayedGratificationMonthlyValue = this.delayedGratificationMonthlyValue.floatValue() + (addedSplit.delayedGratificationMonthlyValue.floatValue() * scale);
        }

        // No triggers to merge; the amounts above have already been added before this return.
        if (addedSplit.triggers == null || addedSplit.triggers.isEmpty()){
            return;
        }
        // With no triggers yet, each incoming trigger is copied through EcomTriggerInfo's copy
        // constructor, so this split shares no trigger objects with addedSplit.
        if (this.triggers == null || this.triggers.isEmpty()){
            this.triggers = new ArrayList<>();
            for (EcomTriggerInfo triggerInfo: addedSplit.triggers){
                this.triggers.add(new EcomTriggerInfo(triggerInfo));
            }
            return;
        }

        // Otherwise each incoming trigger is appended unless a present trigger has the same id,
        // ignoring case; null entries or null ids never match. Because the list grows as the loop
        // goes, a repeat id within one call is skipped too. With present ids [A, b] and incoming
        // [a, C, c], only C is added.
        for (EcomTriggerInfo triggerToAdd: addedSplit.triggers){
            boolean found = false;
            for(EcomTriggerInfo triggerPresent: this.triggers){
                if (triggerPresent == null || triggerPresent.id == null ){
                    //DO NOTHING.
                    continue;
                }
                if (triggerPresent.id.equalsIgnoreCase(triggerToAdd.id)){
                    found = true;
                    break;
                }

            }
            if (!found){
                this.triggers.add(new EcomTriggerInfo(triggerToAdd));
            }
        }
    }

    /**
     * Copies every field. Each non-null amount becomes a Float, and inventoryBuckets and triggers
     * get new lists, the triggers with copied elements. valueSplit is always rebuilt through
     * EcomValueSplit's constructor, even when the source's is null. A null source yields an empty
     * split.
     */
    public EcomSplit(EcomSplit source) {
        if (source != null) {
            this.offerId = source.offerId;
            this.offerName = source.offerName;
            this.rewardPoints = source.rewardPoints;
            this.discountMode = source.discountMode;
            this.deviceId = source.deviceId;
            this.id = source.id;
            if (source.value != null) {
                this.value = source.value.floatValue();
            }
            if (source.nonTaxedValue != null) {
                this.nonTaxedValue = source.nonTaxedValue.floatValue();
            }
            this.valueSplit = new EcomValueSplit(source.valueSplit);
            this.discountType = source.discountType;
            if (source.delayedGratificationValue != null) {
                this.delayedGratificationValue = source.delayedGratificationValue.floatValue();
            }
            if (source.maxDelayedGratificationValue != null) {
                this.maxDelayedGratificationValue = source.maxDelayedGratificationValue.floatValue();
            }
            this.triggerCode = source.triggerCode;
            this.groupId = source.groupId;
            // An empty source list is not copied, so the copy holds null rather than an empty
            // list; triggers below follow the same rule.
            if (source.inventoryBuckets != null && !source.inventoryBuckets.isEmpty()) {
                this.inventoryBuckets = new ArrayList<>();
                this.inventoryBuckets.addAll(source.inventoryBuckets);
            }
            if (source.delayedGratificationMonthlyValue != null) {
                this.delayedGratificationMonthlyValue = source.delayedGratificationMonthlyValue.floatValue();
            }
            if (source.total != null) {
                this.total = source.total.floatValue();
            }

            if (source.triggers != null && !source.triggers.isEmpty()) {
                this.triggers = new ArrayList<>();
                for (EcomTriggerInfo trigger : source.triggers) {
                    this.triggers.add(new EcomTriggerInfo(trigger));
                }
            }

        }
    }
}
