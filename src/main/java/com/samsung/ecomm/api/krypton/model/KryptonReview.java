/*
 * Holds one product review as Gson reads it from a results entry. Each @SerializedName binds a
 * capitalised JSON key to a Java field, so the annotation string, not the field name, must match
 * what the service sends. Nested maps carry context data values, tag dimensions and secondary
 * ratings by string key, and the string lists whose names end in Order sit beside them. toString
 * walks the whole tree through the nested classes' own toString methods.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class KryptonReview {

    @SerializedName("UserNickname")
    public String userName;

    /**
     * Both rating and ratingRange arrive as plain ints and are not checked against each other, so
     * a rating above ratingRange is kept as sent; a missing key leaves 0.
     */
    @SerializedName("Rating")
    public int rating;

    @SerializedName("ReviewText")
    public String reviewText;

    /**
     * Null, not empty, when ContextDataValues is missing; the same holds for every map and list
     * field below.
     */
    @SerializedName("ContextDataValues")
    public Map<String, KryptonReviewContextDataValue> contextDataValues;

    @SerializedName("ProductId")
    public String productId;

    @SerializedName("Photos")
    public List<KryptonReviewPhoto> photos;

    @SerializedName("TotalNegativeFeedbackCount")
    public int totalNegativeFeedbackCount;

    @SerializedName("RatingRange")
    public int ratingRange;

    @SerializedName("UserLocation")
    public String userLocation;

    @SerializedName("SecondaryRatingsOrder")
    public List<String> secondaryRatingsOrder;

    @SerializedName("CampaignId")
    public String campaignId;

    @SerializedName("TotalCommentCount")
    public int totalCommentCount;

    @SerializedName("ContextDataValuesOrder")
    public List<String> contextDataValuesOrder;

    @SerializedName("TagDimensionsOrder")
    public List<String> tagDimensionsOrder;

    /**
     * The Java name and the annotation string differ in spelling; only the annotation string is
     * matched against the incoming key.
     */
    @SerializedName("TotalPostiveFeedbackCount")
    public int totalPositiveFeedbackCount;

    /**
     * Booleans default to false when their key is absent, so a missing flag reads the same as an
     * explicit false.
     */
    @SerializedName("isRatingsOnly")
    public boolean isRatingsOnly;

    /**
     * Times are kept as raw strings and never parsed here, so callers handle their format.
     */
    @SerializedName("LastModificationTime")
    public String lastModificationTime;

    @SerializedName("AuthorId")
    public String authorId;

    /**
     * Kept as a String, not a number, exactly as the Helpfullness key supplies it.
     */
    @SerializedName("Helpfullness")
    public String helpfulness;

    @SerializedName("SubmissionTime")
    public String submissionTime;

    @SerializedName("Title")
    public String title;

    /**
     * The feedback counts are independent ints; nothing here checks that positive and negative add
     * up to the total.
     */
    @SerializedName("TotalFeedbackCount")
    public int totalFeedbackCount;

    @SerializedName("AdditionalFieldsOrder")
    public List<String> additionalFieldsOrder;

    @SerializedName("ModerationStatus")
    public String moderationStatus;

    @SerializedName("isFeatured")
    public boolean isFeatured;

    @SerializedName("TagDimensions")
    public Map<String, KryptonReviewTagDimension> tagDimensions;

    @SerializedName("SecondaryRatings")
    public Map<String, KryptonReviewSecondaryRating> secondaryRatings;

    @SerializedName("SubmissionId")
    public String submissionId;

    @SerializedName("IsSyndicated")
    public boolean isSyndicated;

    @SerializedName("IsRecommended")
    public boolean isRecommended;

    @SerializedName("LastModeratedTime")
    public String lastModeratedTime;

    @SerializedName("Id")
    public String id;

    @SerializedName("ContentLocale")
    public String contentLocale;

    @Override
    public String toString() {
        return "KryptonReview{" +
                "userName='" + userName + '\'' +
                ", rating=" + rating +
                ", reviewText='" + reviewText + '\'' +
                ", contextDataValues=" + contextDataValues +
                ", productId='" + productId + '\'' +
                ", photos=" + photos +
                ", totalNegativeFeedbackCount=" + totalNegativeFeedbackCount +
                ", ratingRange=" + ratingRange +
                ", userLocation='" + userLocation + '\'' +
                ", secondaryRatingsOrder=" + secondaryRatingsOrder +
                ", campaignId='" + campaignId + '\'' +
                ", totalCommentCount=" + totalCommentCount +
                ", contextDataValuesOrder=" + contextDataValuesOrder +
                ", tagDimensionsOrder=" + tagDimensionsOrder +
                ", totalPositiveFeedbackCount=" + totalPositiveFeedbackCount +
                ", isRatingsOnly=" + isRatingsOnly +
                ", lastModificationTime='" + lastModificationTime + '\'' +
                ", authorId='" + authorId + '\'' +
                ", helpfulness='" + helpfulness + '\'' +
                ", submissionTime='" + submissionTime + '\'' +
                ", title='" + title + '\'' +
                ", totalFeedbackCount=" + totalFeedbackCount +
                ", additionalFieldsOrder=" + additionalFieldsOrder +
                ", moderationStatus='" + moderationStatus + '\'' +
                ", isFeatured=" + isFeatured +
                ", tagDimensions=" + tagDimensions +
                ", secondaryRatings=" + secondaryRatings +
                ", submissionId='" + submissionId + '\'' +
                ", isSyndicated=" + isSyndicated +
                ", isRecommended=" + isRecommended +
                ", lastModeratedTime='" + lastModeratedTime + '\'' +
                ", id='" + id + '\'' +
                ", contentLocale='" + contentLocale + '\'' +
                '}';
    }
}
