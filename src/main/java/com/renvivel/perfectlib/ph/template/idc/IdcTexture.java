package com.renvivel.perfectlib.ph.template.idc;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteData;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemParser;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdcFileInfo;
import com.renvivel.perfectlib.ph.template.TemplateUtils;

/**
 * A texture component of the ID system, as bound from JSON by Gson. INSTANCE stands for "no
 * texture".
 */
@Gsonlizable
public final class IdcTexture {
    public static final IdcTexture INSTANCE = new IdcTexture();

    public final String attr_guid;
    /** The palette the texture belongs to. */
    public final String attr_palette_guid;
    /** The address of the texture's image file. */
    public final String attr_thumbnail;

    private IdcTexture() {
        attr_guid = "";
        attr_palette_guid = "";
        attr_thumbnail = "";
    }

    /**
     * Adds the texture's row (its palette, itself, the local path of its downloaded image) to the
     * builder; a texture of no palette adds none.
     */
    public final void applyTo(TemplateUtils.TemplateBuilder builder, IdSystemParser idSystemParser) {
        if (TextUtils.isEmpty(attr_palette_guid)) {
            return;
        }
        final JsonObject extra = new JsonObject();
        extra.addProperty("texture_path", IdcFileInfo.getLocalPath(attr_guid, idSystemParser.entries.get(attr_thumbnail)));
        builder.paletteDatas.add(new PaletteData(attr_palette_guid, attr_guid, PaletteData.parseExtra(extra.toString())));
    }
}
