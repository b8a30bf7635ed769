package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.jewelryLook.JewelryLookResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries JewelryLookResponse as a runtime type for the Gson converter of JewelryLookListBuilder.
 */
class JewelryLookListTypeToken extends TypeToken<JewelryLookResponse> {
    private NetworkCacheRequests.JewelryLookListBuilder builder;

    JewelryLookListTypeToken(final NetworkCacheRequests.JewelryLookListBuilder builder) {
        this.builder = builder;
    }
}
