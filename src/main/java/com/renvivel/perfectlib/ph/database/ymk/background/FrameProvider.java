/*
 * Abstract base holding what a frame source needs: a sticker, the root folder and a frame index.
 * It also holds className, which FrameProviderDeserializer reads to choose the concrete subclass
 * when rebuilding from JSON.
 */
package com.renvivel.perfectlib.ph.database.ymk.background;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.makeupcam.camera.BackgroundPayload.BackgroundSticker;

@Gsonlizable
public abstract class FrameProvider
{
    final String className;
    final BackgroundSticker backgroundSticker;
    final String rootFolder;
    final int index;

    static
    {
        new FrameProviderDeserializer();
    }

    protected FrameProvider(String className, BackgroundSticker backgroundSticker, String rootFolder, int index)
    {
        this.className = className;
        this.backgroundSticker = backgroundSticker;
        this.rootFolder = rootFolder;
        this.index = index;
    }
}
