package com.renvivel.perfectlib.ph.template.idc;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemEntry;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemParser;
import com.renvivel.perfectlib.ph.template.PatternItem;
import com.renvivel.perfectlib.ph.template.TemplateUtils;

import java.util.Collections;

/**
 * A pattern component of the ID system, as bound from JSON by Gson. INSTANCE stands for "no
 * pattern": a payload whose pattern is still INSTANCE had none.
 */
@Gsonlizable
public final class TemplatePattern {
    public static final TemplatePattern INSTANCE = new TemplatePattern();

    public final String attr_guid;
    /** The pattern an item of a SKU uses. */
    public final String attr_patternGuid;
    /** The address of the thumbnail file. */
    public final String attr_thumbnail;
    /** The address of the item zip that carries the pattern's template; "" when it has none. */
    public final String attr_itemZIP;

    private TemplatePattern() {
        attr_guid = "";
        attr_patternGuid = "";
        attr_thumbnail = "";
        attr_itemZIP = "";
    }

    /**
     * The pattern of a makeup template's category: its row is added as downloaded content of the
     * given version, its thumbnail as the ID-system parser knows it.
     */
    public final void toProcessData(TemplateUtils.TemplateBuilder builder, YMKPrimitiveData.SourceType source, String category,
                                    float version, IdSystemParser idSystemParser) {
        applyTo(builder, source, category, -1, idSystemParser);
    }

    public final void toProcessData(TemplateUtils.TemplateBuilder builder, YMKPrimitiveData.SourceType source, String category,
                                    float version) {
        toProcessData(builder, source, category, version, IdSystemParser.DEFAULT);
    }

    /**
     * Adds the pattern's row to the builder: its category, its downloaded thumbnail and where it
     * came from; an intensity of 0 or more is kept in its extra data.
     */
    public final void applyTo(TemplateUtils.TemplateBuilder builder, YMKPrimitiveData.SourceType source, String category,
                              float intensity, IdSystemParser idSystemParser) {
        final String thumbnail = IdSystemEntry.getThumbnail(attr_guid, idSystemParser.entries.get(attr_thumbnail));
        final String extra = intensity >= 0 ? "{\"intensity\":" + intensity + "}" : "";
        builder.patternItems.add(new PatternItem(attr_guid, category, "", Collections.singletonList(thumbnail), source.name(), "",
                TemplateUtils.MAKEUP_VERSION, source == YMKPrimitiveData.SourceType.DOWNLOAD, "", PatternItem.parseExtra(extra),
                "", "", "", YMKPrimitiveData.HiddenInRoom.NO.getName(), 0));
    }
}
