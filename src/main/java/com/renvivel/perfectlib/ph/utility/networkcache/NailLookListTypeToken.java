package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries NailLookResponse as a runtime type for the Gson converter of NailLookListBuilder.
 */
class NailLookListTypeToken extends TypeToken<NailLookResponse> {
    private NetworkCacheRequests.NailLookListBuilder builder;

    NailLookListTypeToken(final NetworkCacheRequests.NailLookListBuilder builder) {
        this.builder = builder;
    }
}
