/*
 * List card settings: how many items to display, whether to randomize, the SKUs, and a button with
 * its text and target URL.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonFeedListMetadata {
  /**
   * An int, so a missing key gives 0.
   */
  @SerializedName("noOfItemsToDisplay")
  public int noOfItemsToDisplay;

  @SerializedName("randomize")
  public boolean randomize;

  @SerializedName("SKUs")
  public List<String> skus;

  @SerializedName("buttonText")
  public String buttonText;

  @SerializedName("buttonTargetURL")
  public String buttonTargetUrl;
}
