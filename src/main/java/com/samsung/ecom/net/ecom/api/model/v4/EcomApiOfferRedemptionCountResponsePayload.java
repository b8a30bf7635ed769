/*
 * Response body holding a list of redemption offers under "offers"; the list stays null when the
 * key is absent.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomApiOfferRedemptionCountResponsePayload {

	@SerializedName("offers")
    public
    List<EcomRedemptionOffer> offers;
}
