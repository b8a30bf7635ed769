/*
 * Maps the SKU-set answer as a list of SkuSetInfo. Each one is a SkuSet id and type plus three
 * lists: related SKUs, accessories pairing a SKU with an item, and pattern guids. Every list
 * starts empty and each getter returns a read-only view.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

/**
 * The server's SKU sets by GUID: each set's type, its related SKUs, the accessories (SKU and item)
 * and the patterns it is made of.
 */
@Gsonlizable
public final class SkuSetResponse extends GsonBaseResponse {
    private final List<SkuSetInfo> results = Collections.emptyList();

    /**
     * Callers cannot add or remove sets through this view.
     */
    public List<SkuSetInfo> getSkuSets() {
        return Collections.unmodifiableList(results);
    }

    /**
     * Not final, so SkuSetInfo can extend it and inherit the id and type.
     */
    @Gsonlizable
    public static class SkuSet {
        public String skuSetId = "";
        public String type = "";
    }

    @Gsonlizable
    public static final class SkuSetInfo extends SkuSet {
        /**
         * Each list stays empty when the set omits it, so callers can iterate without null checks.
         */
        private final List<RelatedSku> relatedSkus = Collections.emptyList();
        private final List<Accessory> accessories = Collections.emptyList();
        private final List<String> patternGuids = Collections.emptyList();

        public List<RelatedSku> getRelatedSkus() {
            return Collections.unmodifiableList(relatedSkus);
        }

        public List<Accessory> getAccessories() {
            return Collections.unmodifiableList(accessories);
        }

        public List<String> getPatternGuids() {
            return Collections.unmodifiableList(patternGuids);
        }
    }

    @Gsonlizable
    public static final class RelatedSku {
        public String skuGuid = "";
    }

    @Gsonlizable
    public static final class Accessory {
        /**
         * Both guids default to empty strings, so an accessory missing one still reads as a pair.
         */
        public String skuGuid = "";
        public String itemGuid = "";
    }
}
