/*
 * One entry of the reward points history, built by Gson from each element of the history array. It
 * covers the product bought, the points involved and their status, three dates and a type. Compare
 * status with the STATUS_ constants at the end of the class.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.google.gson.annotations.SerializedName;

public class SRewardsPointsHistoryItem {

    @SerializedName("sku")
    private final String sku;

    /**
     * Accepts either po_id or order_id into orderId. If both appear, the one read last from the
     * JSON wins.
     */
    @SerializedName(value = "po_id", alternate = "order_id")
    private final String orderId;

    @SerializedName("display_name")
    private final String displayName;

    @SerializedName("image_url")
    private final String imageUrl;

    @SerializedName("sale_price")
    private final SRewardsSalePrice salePrice;

    /**
     * Primitive int, so a missing points key reads as 0.
     */
    @SerializedName("points")
    private final int points;

    @SerializedName("status")
    private final String status;

    /**
     * The three dates are primitive longs, so absent keys become 0 instead of null. Their unit is
     * whatever the server sends.
     */
    @SerializedName("purchase_date")
    private final long purchaseDate;

    @SerializedName("issue_date")
    private final long issueDate;

    @SerializedName("expiration_date")
    private final long expirationDate;

    @SerializedName("type")
    private final String type;

    public SRewardsPointsHistoryItem(String sku, String orderId, String displayName, String imageUrl, SRewardsSalePrice salePrice, int points, String status, long purchaseDate, long issueDate, long expirationDate, String type) {
        this.sku = sku;
        this.orderId = orderId;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.salePrice = salePrice;
        this.points = points;
        this.status = status;
        this.purchaseDate = purchaseDate;
        this.issueDate = issueDate;
        this.expirationDate = expirationDate;
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getIssueDate() {
        return issueDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPoints() {
        return points;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public SRewardsSalePrice getSalePrice() {
        return salePrice;
    }

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * defines points status values in user's history
     */
    public static final String STATUS_AVAILABLE = "available";
    /**
     * These are string values, so compare them with equals, because getStatus() returns the string
     * Gson parsed.
     */
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_CANCELLED = "cancelled";

}
