/*
 * Carries a product's key detail fields as deserialized data and derives simple flags from them.
 * Stock state comes from comparing stockFlag with one of three single-letter constants using
 * case-sensitive equals. So at most one of isInStock, isPreOrder and isReserveNow is true, and all
 * three are false when stockFlag is null or any other value. Gson maps buy_from_store,
 * ship_to_store, eadd and reserve_online_stores onto the camelCase fields.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.HashMap;
import java.util.List;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsKeyDetail {

    public static final String FREE_SHIPPING_PREFIX = "DM_CE_STANDARD_SF_";

    /**
     * The checks below use equals, so interning changes nothing about the result; "y" or "Y "
     * would not count as in stock.
     */
    public static final String STOCK_FLAG_IN_STOCK = "Y".intern();
    public static final String STOCK_FLAG_PRE_ORDER = "P".intern();
    public static final String STOCK_FLAG_RESERVE_NOW = "R".intern();

    public static final String BIZ_PRODUCT_TV_TYPE = "TV".intern();

    public String modelCode;
    public String modelName;
    public String currentPrice;

    public String daasFlag;
    public String suggestedRetailPrice;
    public Float reviewRating;
    public String bizProductType;
    public String uiFlag;
    public String stockFlag;
    public Integer hitCount;
    public Integer supportHitCount;
    public String ecomFlag;
    public String groupID;
    public String sUpFlag;

    @SerializedName("buy_from_store")
    public Boolean buyFromStore;
    @SerializedName("ship_to_store")
    public Boolean shipToStore;

    public String arModelBaseURL;
    public Boolean hasARModels;
    public String smartSimulatorFlag;
    public String tbybFlag;
    public String warrantyFlag;
    public String warrantyUrl;
    public String businessUrl;
    public String consumerUrl;
    public String isAccessory;
    public Boolean isHAProduct;
    public String numberOfReviews;
    public String productDisplayName;
    public String bundleFlg;
    public String productLaunchDate;
    public String mobileAppShareUrl;
    public String supportUrl;

    /**
     * The eadd JSON object becomes a map from string keys to EADD records.
     */
    @SerializedName("eadd")
    public HashMap<String, KryptonProductDetailsKeyDetailEADD> kryptonProductDetailsKeyDetailEadd;

    @SerializedName("reserve_online_stores")
    public List<String> reserveOnlineStores;

    /**
     * Returns 0 when no rating was supplied, so callers get a primitive without a null check: a
     * missing rating gives 0.0 and 4.5f gives 4.5.
     */
    public double getReviewRating() {
	return null != reviewRating ? reviewRating : 0;
    }

    public boolean isInStock() {
	return STOCK_FLAG_IN_STOCK.equals(stockFlag);
    }

    public boolean isPreOrder() {
	return STOCK_FLAG_PRE_ORDER.equals(stockFlag);
    }

    public boolean isReserveNow() {
	return STOCK_FLAG_RESERVE_NOW.equals(stockFlag);
    }

    public boolean isTVProduct() {
	// When StringUtils2.isEmpty(bizProductType) is true the result is false without comparing; otherwise only an
	// exact, case-sensitive "TV" matches.
	if (!StringUtils2.isEmpty(bizProductType)) {
	    return BIZ_PRODUCT_TV_TYPE.equals(bizProductType);
	}
	return false;
    }
}
