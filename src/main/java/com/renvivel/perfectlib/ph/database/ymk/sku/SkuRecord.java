package com.renvivel.perfectlib.ph.database.ymk.sku;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.kernelctrl.sku.DownloadPathResolver;
import com.renvivel.perfectlib.ph.template.RoomTemplate;
import com.renvivel.perfectlib.ph.template.idc.IdcColor;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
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
    /** Where the sku's content zip and its room images zip are downloaded from ("" when it has none). */
    public String content_zip = "";
    public String sku_images_room_zip = "";
    public List<ItemRecord> items = Collections.emptyList();
    /** The background the sku stands for; null for other skus. */
    public BackgroundInfo backgroundInfo;

    /** A sku record built field by field (a background sku has only these). */
    public static final class Builder {
        public final String skuGUID;
        public String type = "";
        public long lastModified = -1;
        private BackgroundInfo backgroundInfo;

        public Builder(String skuGUID) {
            this.skuGUID = skuGUID;
        }

        public Builder setBackground(BackgroundInfo backgroundInfo) {
            this.backgroundInfo = backgroundInfo;
            return this;
        }

        public SkuRecord build() {
            final SkuRecord record = new SkuRecord();
            record.skuGUID = skuGUID;
            record.type = type;
            record.lastModified = lastModified;
            record.backgroundInfo = backgroundInfo;
            return record;
        }
    }

    /** The sku's info object: its room images. */
    public static final class SkuRecordInfo {
        public RoomTemplate room = RoomTemplate.EMPTY;
    }

    /** The sku whose downloaded files' folder is asked for. */
    public DownloadPathResolver.SkuPathRequest getDownloadInfo() {
        return new DownloadPathResolver.SkuPathRequest(this);
    }

    /** The Sku row the record becomes. */
    public Sku toSku() {
        return new Sku(this);
    }

    /** An item (shade) of the sku, with the patterns of its content. */
    public static final class ItemRecord {
        public String itemGUID = "";
        public ItemInfo info;

        /** The wearing styles of an earrings or nail item: which pattern each finger (or ear) wears. */
        public static final class EarringsOrNail {
            public List<WearingStyleSkuItem> wearingStyles = Collections.emptyList();

            public List<WearingStyleSkuItem> getWearingStyles() {
                return wearingStyles == null ? Collections.<WearingStyleSkuItem>emptyList() : wearingStyles;
            }

            public static final class WearingStyleSkuItem {
                public String guid = "";
                public List<WearingStylePattern> pattern = Collections.emptyList();

                public static final class WearingStylePattern {
                    public String nailPosition = "";
                    public String patternGUID = "";
                }
            }
        }
    }

    public static final class ItemInfo {
        public ItemContent itemContent;
        /** The pattern GUIDs an earring item names. */
        public List<String> pattern = Collections.emptyList();
        /** The item's wearing styles (earrings and nails); null when it has none. */
        public ItemRecord.EarringsOrNail earringsOrNail;
    }

    public static final class ItemContent {
        public List<TemplatePattern> patterns = Collections.emptyList();
        public List<IdcColor> colors = Collections.emptyList();
        public List<IdcPalette> palettes = Collections.emptyList();
    }

    /** The sku's extra info object: an eyewear sku's frames and items. */
    public static final class SkuRecordDetail {
        public EyewearSet eyewearInfo;

        public static final class EyewearSet {
            public EyewearAttributes eyewear_attributes = new EyewearAttributes();
            public List<EyewearItem> eyewear_items = Collections.emptyList();

            public static final class EyewearAttributes {
                public List<EyewearFrame> frames = Collections.emptyList();

                public static final class EyewearFrame {
                    public String frame_id = "";
                    public String frame_thumbnail = "";
                }
            }

            /** An item (shade) of the sku and the frame it wears. */
            public static final class EyewearItem {
                public String item_guid = "";
                public String frame_id = "";
            }
        }
    }
}
