package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.ArrayList;
import java.util.List;

import ra.c_2;

public class EcomTriggerInfo {

    @c_2("id")
    public String id;

    @c_2("value")
    public String value;

    @c_2("type")
    public String type;

    @c_2("attributes")
    public List<Number> attributes;

    public EcomTriggerInfo() {

    }

    /**
     * Copy constructor. A null source leaves every field null.
     */
    public EcomTriggerInfo(EcomTriggerInfo info) {
        if (info != null) {
            this.id = info.id;
            this.value = info.value;
            this.type = info.type;

            // A null or empty source list leaves attributes null; otherwise it gets a new list
            // holding the same elements.
            if (info.attributes != null && !info.attributes.isEmpty()) {
                this.attributes = new ArrayList<>();
                this.attributes.addAll(info.attributes);
            }
        }
    }
}
