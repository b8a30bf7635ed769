/*
 * One carousel image, with a media type, URL and tap target, start and end dates as longs, and
 * optional offer details.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

/** JSON object */
@SuppressWarnings("WeakerAccess")
public class KryptonFeedCarouselImageMetadata {

  @SerializedName("mediaType")
  public String mediaType;

  @SerializedName("mediaURL")
  public String mediaURL;

  @SerializedName("mediaTargetURL")
  public String mediaTargetURL;

  @SerializedName("startDate")
  public long startDate;

  @SerializedName("endDate")
  public long endDate;

  /**
   * Stays null when the image has no offerDetails key.
   */
  @SerializedName("offerDetails")
  public KryptonFeedOfferDetails offerDetails;
}
