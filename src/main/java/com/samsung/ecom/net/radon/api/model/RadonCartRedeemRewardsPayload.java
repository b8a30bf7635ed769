/*
 * Single-field body built from a float; as a primitive, reward_amount is never null and always
 * appears in Gson output.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonCartRedeemRewardsPayload {
  //rewards amount to redeem
  @SerializedName("reward_amount")
  public float rewardAmount;

  public RadonCartRedeemRewardsPayload(float rawAmount) {
    rewardAmount = rawAmount;
  }
}
