package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.google.gson.JsonElement;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.makeupcam.camera.BackgroundPayload.BackgroundSticker;

import java.util.Collections;
import java.util.List;

/**
 * A SKU as the store-item service describes it.
 */
public final class SkuInfo {
    private List<Background> backgrounds = Collections.emptyList();

    /** The backgrounds the response carries (a background store item by GUID). */
    public List<Background> getBackgrounds() {
        return backgrounds;
    }

    @Gsonlizable
    public static final class Background {
        public String guid = "";
        public long lastModified;
        /** The background's own data (a SkuInfoBuilder as JSON), kept whole. */
        public JsonElement payload;
    }

    /**
     * The JSON payload of a background SKU: its display data and the stickers it draws.
     */
    @Gsonlizable
    public static final class SkuInfoBuilder {
        public Data data = new Data();
        public Makeup makeup = new Makeup();

        @Gsonlizable
        public static final class Data {
            public String name;
            public String description;
            public String thumbnail;
        }

        @Gsonlizable
        public static final class Makeup {
            public List<BackgroundSticker> background = Collections.emptyList();
            public List<BackgroundSticker> foreground = Collections.emptyList();
        }
    }
}
