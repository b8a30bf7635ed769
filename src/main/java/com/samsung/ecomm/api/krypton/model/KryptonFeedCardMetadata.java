/*
 * Describes one feed card: type and UI template, start and end dates, title, legal text,
 * countdown, accessibility text, and metadata blocks for recommended, greeting, list, marketing
 * and carousel content. Each block is a nested object that stays null when its key is absent, and
 * the dates are longs that default to 0.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** JSON object */
@SuppressWarnings("WeakerAccess")
public class KryptonFeedCardMetadata {
  @SerializedName("type")
  public String type;

  @SerializedName("uiTemplateType")
  public String uiTemplateType;

  @SerializedName("startDate")
  public long startDate;

  @SerializedName("endDate")
  public long endDate;

  @SerializedName("title")
  public String title;

  @SerializedName("legalText")
  public String legalText;

  @SerializedName("countDown")
  public KryptonFeedCountDown countDown;

  @SerializedName("accessibilityInfo")
  public String accessibilityInfo;

  @SerializedName("recommendedMetadata")
  public KryptonFeedRecommendedMetadata recommendedMetadata;

  @SerializedName("greetingMetadata")
  public KryptonFeedGreetingMetadata greetingMetadata;

  @SerializedName("listMetadata")
  public KryptonFeedListMetadata listMetadata;

  /** For Marketing Cards */
  @SerializedName("marketingMetadata")
  public KryptonFeedMarketingMetadata marketingMetadata;

  /** For Marketing Cards */
  @SerializedName("marketingMetadata2")
  public KryptonFeedMarketingMetadata marketingMetadata2;

  /**
   * The JSON key promo_tag uses snake case, unlike the other keys here.
   */
  @SerializedName("promo_tag")
  public String promoTag;

  /**
   * Carousel images, each carrying its own dates and offer details.
   */
  @SerializedName("carouselMetadata")
  public List<KryptonFeedCarouselImageMetadata> carouselMetadata;
}
