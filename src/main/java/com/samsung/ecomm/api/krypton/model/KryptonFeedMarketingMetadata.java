/*
 * Marketing card content: media and header aspect ratios as ints, a price tag, tag text with its
 * URL and colour, a description, text and button styling, media and header image URLs, and a
 * fullscreen flag. Several JSON keys differ from the field names, so renaming a field must keep
 * its SerializedName value.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonFeedMarketingMetadata {
  /**
   * The ints default to 0, so a card without ratio keys yields a ratio of 0 by 0.
   */
  @SerializedName("aspectratio_x")
  public int aspectRatioX;

  @SerializedName("aspectratio_y")
  public int aspectRatioY;

  @SerializedName("header_aspectratio_x")
  public int header_aspectratio_x;

  @SerializedName("header_aspectratio_y")
  public int header_aspectratio_y;

  @SerializedName("priceTag")
  public String priceTag;

  @SerializedName("tagText")
  public String tagText;

  @SerializedName("tagURL")
  public String tagUrl;

  @SerializedName("tagColor")
  public String tagColor;

  @SerializedName("description")
  public String description;

  /**
   * copyColor is read into descriptionColor.
   */
  @SerializedName("copyColor")
  public String descriptionColor;

  @SerializedName("textColor")
  public String textColor;

  @SerializedName("buttonText")
  public String buttonText;

  /**
   * buttonTextColor is read into buttonColor.
   */
  @SerializedName("buttonTextColor")
  public String buttonColor;

  @SerializedName("buttonTargetURL")
  public String buttonTargetUrl;

  @SerializedName("buttonImgURL")
  public String buttonImageUrl;

  @SerializedName("mediaType")
  public String mediaType;

  @SerializedName("mediaURL")
  public String mediaUrl;

  @SerializedName("mediaTargetURL")
  public String mediaTargetUrl;

  @SerializedName("headerImgURL")
  public String headerImgURL;

  @SerializedName("isFullscreen")
  public boolean isFullscreen;
}
