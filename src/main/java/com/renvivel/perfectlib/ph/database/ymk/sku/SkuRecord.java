package com.renvivel.perfectlib.ph.database.ymk.sku;

import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;

import java.util.Collections;
import java.util.List;

/**
 * A sku as the sku server sends it (parsed with Gson); Sku(SkuRecord) turns it into a Sku row,
 * serializing info and extraInfo to JSON.
 */
public final class SkuRecord {
    public long skuId = -1;
    public String skuGUID = "";
    public String skuName = "";
    public String skuLongName = "";
    public String type = "";
    public String subType = "";
    public String vendor = "";
    public long startDate = -1;
    public long endDate = -1;
    public long lastModified = -1;
    public long customerId = -1;
    public String productId = "";
    public SkuRecordInfo info;
    public SkuRecordDetail extraInfo;
    public String hidden = "";
    public List<ItemRecord> items = Collections.emptyList();

    /** The sku's info object. */
    public static final class SkuRecordInfo {
    }

    /** The Sku row the record becomes. */
    public Sku toSku() {
        return new Sku(this);
    }

    /** An item (shade) of the sku, with the patterns of its content. */
    public static final class ItemRecord {
        public String itemGUID = "";
        public ItemInfo info;
    }

    public static final class ItemInfo {
        public ItemContent itemContent;
    }

    public static final class ItemContent {
        public List<TemplatePattern> patterns = Collections.emptyList();
    }

    /** The sku's extra info object. */
    public static final class SkuRecordDetail {
    }
}
