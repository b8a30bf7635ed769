// Stand-in for the marketing SDK's queued hit (an id and its data text).
package com.adobe.marketing.mobile.services;

import java.util.UUID;

public final class DataEntity {
    private final String uniqueIdentifier = UUID.randomUUID().toString();
    private final String data;

    public DataEntity(String data) {
        this.data = data;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public String getData() {
        return data;
    }
}
