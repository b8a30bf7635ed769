/*
 * Holds one shade of a sku as a SkuItem row. A row is built either from a server item record or
 * through the package's Builder. A server item fills only the sku and item GUIDs, and its pattern,
 * mask group and earrings-or-nail settings are packed into an extraData JSON string.
 * toContentValues writes the row back with isDeleted cleared. The getters either read plain fields
 * or parse extraData again on every call, turning any missing key or bad JSON into an empty value.
 */
package com.renvivel.perfectlib.ph.database.ymk.sku;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;

/**
 * One row of the SkuItem table: an item (shade) of a sku, as SkuItemDao reads it.
 */
public final class SkuData {

    private final String itemGuid;
    private final String skuGuid;
    /**
     * 1 marks a hot item; isHot() treats any other value as not hot.
     */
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
    /**
     * A JSON object string with keys such as pattern_guid, pattern_mask and earrings_or_nail, read
     * key by key through extra, getInfo and getDetail.
     */
    private final String extraData;

    /**
     * The builder starts with every string column as "" and isHot as 0, so a row built from it has
     * no null text unless a field is set to null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Its fields are package-private and set directly; there are no setters.
     */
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
        // Every column but skuGuid, itemGuid and extraData stays at the builder's empty default.
        this(itemOf(skuGuid, item));
    }

    /**
     * With item.info.pattern = ["a", "b"], extraData becomes {"pattern_guid":"a"}, plus
     * earrings_or_nail when given; only the itemContent path adds pattern_mask. With no info at
     * all, extraData is {"pattern_guid":""}.
     */
    private static Builder itemOf(String skuGuid, SkuRecord.ItemRecord item) {
        final Builder builder = builder();
        builder.skuGuid = skuGuid;
        builder.itemGuid = item.itemGUID;
        // the pattern the item wears: the first it names, else its content's first pattern
        String patternGuid = "";
        // Keys go in insertion order: pattern_mask first when present, then pattern_guid, then
        // earrings_or_nail.
        final JsonObject extra = new JsonObject();
        if (item.info != null && !item.info.pattern.isEmpty()) {
            patternGuid = item.info.pattern.get(0);
        } else if (item.info != null && item.info.itemContent != null && !item.info.itemContent.patterns.isEmpty()) {
            final TemplatePattern pattern = item.info.itemContent.patterns.get(0);
            // A content pattern with an empty attr_patternGuid falls back to its attr_guid.
            patternGuid = TextUtils.isEmpty(pattern.attr_patternGuid) ? pattern.attr_guid : pattern.attr_patternGuid;
            // how the item's 3-D object sits (a ring's finger, its distance ratios): its pattern's first mask group
            if (!pattern.pattern_mask.isEmpty()) {
                extra.add("pattern_mask", GsonHelper.GSON.toJsonTree(pattern.pattern_mask.get(0)));
            }
        }
        // pattern_guid is written even when no pattern was found, as "".
        extra.addProperty("pattern_guid", patternGuid);
        // The earrings-or-nail settings are kept whichever way the pattern was chosen, and
        // getDetail reads them back.
        if (item.info != null && item.info.earringsOrNail != null) {
            extra.add("earrings_or_nail", GsonHelper.GSON.toJsonTree(item.info.earringsOrNail));
        }
        builder.extraData = extra.toString();
        return builder;
    }

    /**
     * Package-private, so code outside the package builds a row only from a server item record.
     */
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
        // isDeleted is always written as 0, so an update with these values also clears a deleted
        // mark on the existing row.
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

    /**
     * Returns the same value as getGuid; PatternDbHelper.markAsDeleted collects it as the pattern
     * or palette id of each item.
     */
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

    /**
     * Parses extraData on every call; an empty string, a missing key, a JSON null, text that is
     * not a JSON object, or an object value all give "".
     */
    private String extra(String key) {
        try {
            final JsonElement value = TextUtils.isEmpty(extraData) ? null : JsonParser.parseString(extraData).getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The pattern the item wears (its extra data's "pattern_guid"); "" when it names none. */
    public String getPatternGuid() {
        // For a row built from a server item, this is the item's first listed pattern or its
        // content's first pattern, as itemOf chose it.
        return extra("pattern_guid");
    }

    /** A jewelry item's pattern: the pattern it wears. */
    public String getJewelryPatternGuid() {
        return getPatternGuid();
    }

    /** A necklace item's pattern: the pattern it wears. */
    public String getNecklacePatternGuid() {
        return getPatternGuid();
    }

    /** The 3D pattern of an eyewear item ("eyewear_3d_pattern_guid"); "" when it has none. */
    public String getEyewear3dPatternGuid() {
        // itemOf never writes this key, so a row built from a server item gives ""; only rows
        // whose extraData carries the key return a value.
        return extra("eyewear_3d_pattern_guid");
    }

    /** The name shown when the item has none ("alternative_name"); "" when not given. */
    public String getAlternativeName() {
        // As with the eyewear key, itemOf never writes alternative_name.
        return extra("alternative_name");
    }

    public Info getInfo() {
        // Only an object under pattern_mask is converted; any other value, or a parse failure,
        // leaves the mask null and so also the Info's pattern.
        TemplatePattern.PatternMask patternMask = null;
        try {
            final JsonElement value = TextUtils.isEmpty(extraData) ? null : JsonParser.parseString(extraData).getAsJsonObject().get("pattern_mask");
            if (value != null && value.isJsonObject()) {
                patternMask = GsonHelper.GSON.fromJson(value, TemplatePattern.PatternMask.class);
            }
        } catch (RuntimeException e) {
            patternMask = null;
        }
        // getPatternGuid parses extraData a second time; the guid is "" when none is stored.
        return new Info(getPatternGuid(), patternMask);
    }

    /** The item's pattern, as the effects read it; its pattern's mask group when the item names one, else no pattern (null). */
    public static final class Info {
        public final PatternGeneral patternGeneral;
        public final Pattern pattern;

        /**
         * patternGeneral is never null, even with an empty guid; only pattern depends on the mask.
         */
        Info(String patternGuid, TemplatePattern.PatternMask patternMask) {
            patternGeneral = new PatternGeneral(patternGuid);
            pattern = patternMask == null ? null : new Pattern(patternMask);
        }
    }

    /** The item's details: its wearing styles (an earrings or nail item's); null when the item has none. */
    public SkuDetail getDetail() {
        // The returned SkuDetail is never null; its earringsOrNail is null when the key is missing
        // or not an object, or when the JSON fails to parse.
        try {
            final JsonElement value = TextUtils.isEmpty(extraData) ? null : JsonParser.parseString(extraData).getAsJsonObject().get("earrings_or_nail");
            return new SkuDetail(value != null && value.isJsonObject()
                    ? GsonHelper.GSON.fromJson(value, SkuRecord.ItemRecord.EarringsOrNail.class) : null);
        } catch (RuntimeException e) {
            return new SkuDetail(null);
        }
    }

    public static final class SkuDetail {
        public final SkuRecord.ItemRecord.EarringsOrNail earringsOrNail;

        SkuDetail(SkuRecord.ItemRecord.EarringsOrNail earringsOrNail) {
            this.earringsOrNail = earringsOrNail;
        }
    }

    public static final class Pattern {
        public final TemplatePattern.PatternMask patternMask;

        Pattern(TemplatePattern.PatternMask patternMask) {
            this.patternMask = patternMask;
        }
    }

    public static final class PatternGeneral {
        public final String guid;

        PatternGeneral(String guid) {
            this.guid = guid;
        }
    }
}
