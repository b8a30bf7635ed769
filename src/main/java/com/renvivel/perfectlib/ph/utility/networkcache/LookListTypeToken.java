package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookServerResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries LookServerResponse as a runtime type for the Gson converter of LookListBuilder.
 */
class LookListTypeToken extends TypeToken<LookServerResponse> {
    private NetworkCacheRequests.LookListBuilder builder;

    LookListTypeToken(final NetworkCacheRequests.LookListBuilder builder) {
        this.builder = builder;
    }
}
