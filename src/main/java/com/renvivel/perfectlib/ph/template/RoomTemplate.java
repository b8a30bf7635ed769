package com.renvivel.perfectlib.ph.template;

import com.renvivel.common.gson.Gsonlizable;

import java.util.Collections;
import java.util.List;

/**
 * The room images of a SKU (its info's "room"), as bound from JSON by Gson: groups of SKUs, each
 * with its images by name.
 */
@Gsonlizable
public final class RoomTemplate {
    public static final RoomTemplate EMPTY = new RoomTemplate();

    public final List<SkuGroup> skus = Collections.emptyList();

    @Gsonlizable
    public static final class SkuGroup {
        public final List<Sku> sku = Collections.emptyList();
    }

    /** A SKU's room images; ProductInfo takes its thumbnail from them. */
    @Gsonlizable
    public static final class Sku {
        public static final Sku EMPTY = new Sku();

        public final List<Image> image = Collections.emptyList();

        /** The SKU's thumbnail ("sku_thumbnail"), "" when it has none. */
        public String getThumbnailImage(com.renvivel.perfectlib.ph.database.ymk.sku.Sku sku) {
            return imageOf("sku_thumbnail");
        }

        /** The SKU's menu image ("menu"). */
        public String getCrossImage(com.renvivel.perfectlib.ph.database.ymk.sku.Sku sku) {
            return imageOf("menu");
        }

        /** The SKU's menu pop-up panel ("menu_popup_n"). */
        public String getPanelImage(com.renvivel.perfectlib.ph.database.ymk.sku.Sku sku) {
            return imageOf("menu_popup_n");
        }

        private String imageOf(String name) {
            for (Image each : image) {
                if (name.equals(each.attr_name)) {
                    return each.attr_path;
                }
            }
            return "";
        }
    }

    /** An image: its address, its name ("menu", "sku_thumbnail"...) and the item it shows. */
    @Gsonlizable
    public static final class Image {
        public final String attr_path;
        public final String attr_name;
        public final String attr_item_guid;

        private Image() {
            attr_path = "";
            attr_name = null;
            attr_item_guid = "";
        }
    }
}
