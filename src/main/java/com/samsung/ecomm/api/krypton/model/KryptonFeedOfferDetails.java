/*
 * Offer data for a carousel image.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonFeedOfferDetails {

  @SerializedName("offerId")
  public String offerId;

  /**
   * Declared as Number, so Gson by default fills it with a lazily parsed number rather than a
   * fixed int or long.
   */
  @SerializedName("maxRedemptionCount")
  public Number maxRedemptionCount;

  @SerializedName("currentRedemptionCount")
  public Number currentRedemptionCount;

  @SerializedName("endMediaURL")
  public String endMediaURL;
}
