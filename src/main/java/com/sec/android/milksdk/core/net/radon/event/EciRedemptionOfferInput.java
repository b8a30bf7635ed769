/*
 * Holds the offer ids as a single string and a flag for including the live redemption count in an
 * offer lookup.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

public class EciRedemptionOfferInput extends RdbInput {
    /**
     * Both fields are package-private, so classes in this package can read or change them without
     * going through the getters.
     */
    boolean mIncludeLiveRedemptionCount;
    String mOfferIds;

    public EciRedemptionOfferInput(String offerIds, boolean includeLiveRedemptionCount) {
        this.mOfferIds = offerIds;
        this.mIncludeLiveRedemptionCount = includeLiveRedemptionCount;
    }

    public String getmOfferIds() {
        return this.mOfferIds;
    }

    public boolean ismIncludeLiveRedemptionCount() {
        return this.mIncludeLiveRedemptionCount;
    }
}
