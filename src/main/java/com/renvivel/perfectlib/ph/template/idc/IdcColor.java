package com.renvivel.perfectlib.ph.template.idc;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.ph.template.TemplateUtils;

/**
 * A colour of a SKU item's content, as bound from JSON by Gson: its colour set GUID, its colour
 * (hex) and its intensity.
 */
@Gsonlizable
public final class IdcColor {
    public final String attr_guid;
    public final String attr_color;
    public final String attr_intensity;

    private IdcColor() {
        attr_guid = "";
        attr_color = "";
        attr_intensity = "";
    }

    /**
     * A builder holding the colour's ColorInfo row for the category; absent when the colour has no
     * GUID or no colour value.
     */
    public Optional<TemplateUtils.TemplateBuilder> toTemplateBuilder(String category, YMKPrimitiveData.SourceType source) {
        if (TextUtils.isEmpty(attr_guid) || TextUtils.isEmpty(attr_color)) {
            return Optional.absent();
        }
        final TemplateUtils.TemplateBuilder builder = new TemplateUtils.TemplateBuilder();
        builder.colorInfos.add(new ColorInfo(attr_guid, category, TemplateUtils.formatColor(attr_color),
                TextUtils.isEmpty(attr_intensity) ? "-1" : attr_intensity, source.name(), "{}", attr_guid, ""));
        return Optional.of(builder);
    }
}
