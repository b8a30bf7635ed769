package com.renvivel.perfectlib.ph.database.ymk.sku;

import android.content.ContentValues;

/**
 * One row of the SkuItem table: an item (shade) of a sku, as SkuItemDao reads it.
 */
public final class SkuData {

    private final String itemGuid;
    private final String skuGuid;
    private final int isHot;
    private final String freeSampleUrl;
    private final String shoppingUrl;
    private final String moreInfoUrl;
    private final String itemDescription;
    private final String customerInfo;
    private final String itemThumbnailPath;
    private final String itemThumbnailIndexedPath;
    private final String itemPaletteThumbnail;
    private final String displayColorList;
    private final String colorNumber;
    private final String itemName;
    private final String itemLongName;
    private final String isIntensitySliderHidden;
    private final String isRadiusSliderHidden;
    private final String isHiddenIntensitySliderHidden;
    private final String isShineIntensitySliderHidden;
    private final String extraData;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        String itemGuid = "";
        String skuGuid = "";
        int isHot;
        String freeSampleUrl = "";
        String shoppingUrl = "";
        String moreInfoUrl = "";
        String itemDescription = "";
        String customerInfo = "";
        String itemThumbnailPath = "";
        String itemThumbnailIndexedPath = "";
        String itemPaletteThumbnail = "";
        String displayColorList = "";
        String colorNumber = "";
        String itemName = "";
        String itemLongName = "";
        String isIntensitySliderHidden = "";
        String isRadiusSliderHidden = "";
        String isHiddenIntensitySliderHidden = "";
        String isShineIntensitySliderHidden = "";
        String extraData = "";

        private Builder() {
        }
    }

    /**
     * The row of an item of a sku as the server sends it.
     */
    public SkuData(String skuGuid, SkuRecord.ItemRecord item) {
        this(itemOf(skuGuid, item.itemGUID));
    }

    private static Builder itemOf(String skuGuid, String itemGuid) {
        final Builder builder = builder();
        builder.skuGuid = skuGuid;
        builder.itemGuid = itemGuid;
        return builder;
    }

    SkuData(Builder builder) {
        itemGuid = builder.itemGuid;
        skuGuid = builder.skuGuid;
        isHot = builder.isHot;
        freeSampleUrl = builder.freeSampleUrl;
        shoppingUrl = builder.shoppingUrl;
        moreInfoUrl = builder.moreInfoUrl;
        itemDescription = builder.itemDescription;
        customerInfo = builder.customerInfo;
        itemThumbnailPath = builder.itemThumbnailPath;
        itemThumbnailIndexedPath = builder.itemThumbnailIndexedPath;
        itemPaletteThumbnail = builder.itemPaletteThumbnail;
        displayColorList = builder.displayColorList;
        colorNumber = builder.colorNumber;
        itemName = builder.itemName;
        itemLongName = builder.itemLongName;
        isIntensitySliderHidden = builder.isIntensitySliderHidden;
        isRadiusSliderHidden = builder.isRadiusSliderHidden;
        isHiddenIntensitySliderHidden = builder.isHiddenIntensitySliderHidden;
        isShineIntensitySliderHidden = builder.isShineIntensitySliderHidden;
        extraData = builder.extraData;
    }

    /**
     * The SkuItem row (not marked deleted).
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("itemGuid", itemGuid);
        values.put("skuGuid", skuGuid);
        values.put("isHot", isHot);
        values.put("freeSampleUrl", freeSampleUrl);
        values.put("shoppingUrl", shoppingUrl);
        values.put("moreInfoUrl", moreInfoUrl);
        values.put("itemDescription", itemDescription);
        values.put("customerInfo", customerInfo);
        values.put("isDeleted", 0);
        values.put("itemThumbnailPath", itemThumbnailPath);
        values.put("itemThumbnailIndexedPath", itemThumbnailIndexedPath);
        values.put("itemPaletteThumbnail", itemPaletteThumbnail);
        values.put("displayColorList", displayColorList);
        values.put("colorNumber", colorNumber);
        values.put("itemName", itemName);
        values.put("itemLongName", itemLongName);
        values.put("isIntensitySliderHidden", isIntensitySliderHidden);
        values.put("isRadiusSliderHidden", isRadiusSliderHidden);
        values.put("isHiddenIntensitySliderHidden", isHiddenIntensitySliderHidden);
        values.put("isShineIntensitySliderHidden", isShineIntensitySliderHidden);
        values.put("extraData", extraData);
        return values;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    public String getSkuItemGuid() {
        return itemGuid;
    }

    /** The item's GUID (the shade the SKU info lists). */
    public String getGuid() {
        return itemGuid;
    }

    public String getName() {
        return itemName;
    }

    public String getLongName() {
        return itemLongName;
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    public boolean isHot() {
        return isHot == 1;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    public String getThumbnail() {
        return itemThumbnailPath;
    }
}
