/*
 * Concrete FrameProvider for one background sticker; it passes its own canonical class name as
 * className, the value FrameProviderDeserializer matches to recreate it.
 */
package com.renvivel.perfectlib.ph.database.ymk.background;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.makeupcam.camera.BackgroundPayload.BackgroundSticker;

@Gsonlizable
class StickerFrameProvider extends FrameProvider
{
    StickerFrameProvider(BackgroundSticker backgroundSticker, String rootFolder, int index)
    {
        super(StickerFrameProvider.class.getCanonicalName(), backgroundSticker, rootFolder, index);
    }
}
