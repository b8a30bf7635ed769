/*
 * Gson maps a trigger's id, value, type and numeric attribute list onto public fields, and a copy
 * constructor duplicates an instance.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomTriggerInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("value")
    public String value;

    @SerializedName("type")
    public String type;

    @SerializedName("attributes")
    public List<Number> attributes;

    public EcomTriggerInfo() {

    }

    /**
     * A null argument leaves every field null in the new instance.
     */
    public EcomTriggerInfo(EcomTriggerInfo info) {
        if (info != null) {
            this.id = info.id;
            this.value = info.value;
            this.type = info.type;

            // A null or empty source list both leave attributes null, so a copy of an empty list
            // reads as null rather than empty.
            if (info.attributes != null && !info.attributes.isEmpty()) {
                // A new list keeps later adds or removes on either instance from reaching the
                // other, though the Number elements themselves stay shared.
                this.attributes = new ArrayList<>();
                this.attributes.addAll(info.attributes);
            }
        }
    }
}
