package com.renvivel.perfectlib.ph.template.idc;

import com.renvivel.common.gson.Gsonlizable;

/**
 * A pattern component of the ID system, as bound from JSON by Gson. INSTANCE stands for "no
 * pattern": a payload whose pattern is still INSTANCE had none.
 */
@Gsonlizable
public final class TemplatePattern {
    public static final TemplatePattern INSTANCE = new TemplatePattern();

    public final String attr_guid;

    private TemplatePattern() {
        attr_guid = "";
    }
}
