package com.renvivel.perfectlib.ph.template.idc;

import com.renvivel.common.gson.Gsonlizable;

/**
 * A texture component of the ID system, as bound from JSON by Gson. INSTANCE stands for "no
 * texture".
 */
@Gsonlizable
public final class IdcTexture {
    public static final IdcTexture INSTANCE = new IdcTexture();

    public final String attr_guid;

    private IdcTexture() {
        attr_guid = "";
    }
}
