package com.samsung.ecomm.api.krypton.model;

import java.util.List;
import java.util.Map;

import ra.c_2;

/**
 * Review record. The int and boolean fields read as 0 or false when a value was never set, so an
 * absent count cannot be told apart from a real zero. Object, list and map fields stay null in
 * that case.
 */
public class KryptonReview {

    @c_2("UserNickname")
    public String userName;

    /**
     * Both rating and ratingRange default to 0. Check ratingRange before using it as a divisor.
     */
    @c_2("Rating")
    public int rating;

    @c_2("ReviewText")
    public String reviewText;

    /**
     * The Map type promises no iteration order. Callers that need a stable order must take it from
     * elsewhere.
     */
    @c_2("ContextDataValues")
    public Map<String, KryptonReviewContextDataValue> contextDataValues;

    @c_2("ProductId")
    public String productId;

    /**
     * May be null rather than empty when there are no photos.
     */
    @c_2("Photos")
    public List<KryptonReviewPhoto> photos;

    @c_2("TotalNegativeFeedbackCount")
    public int totalNegativeFeedbackCount;

    @c_2("RatingRange")
    public int ratingRange;

    @c_2("UserLocation")
    public String userLocation;

    @c_2("SecondaryRatingsOrder")
    public List<String> secondaryRatingsOrder;

    @c_2("CampaignId")
    public String campaignId;

    @c_2("TotalCommentCount")
    public int totalCommentCount;

    @c_2("ContextDataValuesOrder")
    public List<String> contextDataValuesOrder;

    @c_2("TagDimensionsOrder")
    public List<String> tagDimensionsOrder;

    @c_2("TotalPostiveFeedbackCount")
    public int totalPositiveFeedbackCount;

    @c_2("isRatingsOnly")
    public boolean isRatingsOnly;

    /**
     * Times are kept as raw Strings and are never parsed here, so comparing them as text is not
     * date order.
     */
    @c_2("LastModificationTime")
    public String lastModificationTime;

    @c_2("AuthorId")
    public String authorId;

    @c_2("Helpfullness")
    public String helpfulness;

    @c_2("SubmissionTime")
    public String submissionTime;

    @c_2("Title")
    public String title;

    @c_2("TotalFeedbackCount")
    public int totalFeedbackCount;

    @c_2("AdditionalFieldsOrder")
    public List<String> additionalFieldsOrder;

    @c_2("ModerationStatus")
    public String moderationStatus;

    @c_2("isFeatured")
    public boolean isFeatured;

    /**
     * The map may be null, and it gives no iteration order.
     */
    @c_2("TagDimensions")
    public Map<String, KryptonReviewTagDimension> tagDimensions;

    @c_2("SecondaryRatings")
    public Map<String, KryptonReviewSecondaryRating> secondaryRatings;

    @c_2("SubmissionId")
    public String submissionId;

    @c_2("IsSyndicated")
    public boolean isSyndicated;

    @c_2("IsRecommended")
    public boolean isRecommended;

    @c_2("LastModeratedTime")
    public String lastModeratedTime;

    @c_2("Id")
    public String id;

    @c_2("ContentLocale")
    public String contentLocale;

    /**
     * Nested maps and lists are printed through their own toString, so the output can be long.
     * Null fields print as "null".
     */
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
