package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.gson.Gsonlizable;

/**
 * The camera's background effect: the background template it shows, and the stickers drawn in
 * front of and behind the person.
 */
public final class BackgroundPayload {
    private final BackgroundSetting backgroundSetting;

    public BackgroundPayload(BackgroundSetting backgroundSetting) {
        this.backgroundSetting = backgroundSetting;
    }

    public BackgroundSetting getBackgroundSetting() {
        return backgroundSetting;
    }

    /**
     * The background template the effect shows (its GUID).
     */
    public static final class BackgroundSetting {
        public final String guid;

        public BackgroundSetting(String guid) {
            this.guid = guid;
        }
    }

    /**
     * One sticker image of a background template, as the template JSON and the SKU payload list it.
     */
    @Gsonlizable
    public static final class BackgroundSticker {
        public String imageUrl;
    }
}
