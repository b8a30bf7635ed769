/*
 * Countdown settings for a card: whether to show the countdown and its background image URL.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

/** JSON object */
public class KryptonFeedCountDown {
  @SerializedName("showCountdown")
  public boolean showCountdown;

  @SerializedName("bgImgUrl")
  public String bgImgUrl;
}
