/*
 * Greeting card content made up of sub-copy text and one media item with its type and URL.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonFeedGreetingMetadata {
  @SerializedName("subCopy")
  public String subCopy;

  @SerializedName("mediaType")
  public String mediaType;
  
  @SerializedName("mediaURL")
  public String mediaUrl;
}
