package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.gson.Gsonlizable;

/**
 * The camera's background effect: the stickers drawn in front of and behind the person.
 */
public final class BackgroundPayload {

    /**
     * One sticker image of a background template, as the template JSON and the SKU payload list it.
     */
    @Gsonlizable
    public static final class BackgroundSticker {
        public String imageUrl;
    }
}
