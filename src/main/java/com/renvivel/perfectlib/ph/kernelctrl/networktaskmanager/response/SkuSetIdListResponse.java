/*
 * Reads the SKU-set list answer as ids only, adding a results list to the base answer.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response;

import com.renvivel.common.gson.Gsonlizable;

import java.util.Collections;
import java.util.List;

/**
 * The SKU-set store-item list as its ids.
 */
@Gsonlizable
public final class SkuSetIdListResponse extends SkuSetListResponse {
    /**
     * Stays an empty list when the answer has no results.
     */
    private final List<Result> results = Collections.emptyList();

    public List<Result> getResults() {
        return Collections.unmodifiableList(results);
    }

    @Gsonlizable
    public static final class Result {
        /**
         * An empty string, not null, when an entry has no id.
         */
        public String skuSetId = "";
    }
}
