/*
 * Wraps the list found under the JSON key statuses. The private no-argument constructor lets Gson
 * start from a null list, so getStatuses() returns null rather than an empty list when the key is
 * absent.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoSubmissionStatuses implements OptionalAttribute {

    @Optional
    @SerializedName("statuses")
    private final List<PromoProgramEntryStatus> mStatuses;

    public PromoSubmissionStatuses(List<PromoProgramEntryStatus> statuses) {
        this.mStatuses = statuses;
    }

    public List<PromoProgramEntryStatus> getStatuses() {
        return mStatuses;
    }

    private PromoSubmissionStatuses() {
        this(null);
    }
}
